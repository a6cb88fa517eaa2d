package insets;

import android.view.View;

/** Stand-in for ViewCompat.setOnApplyWindowInsetsListener. */
public final class ViewInsets {
    public static void setInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
