package androidx.core.view;

import android.view.View;

/** Stand-in for AndroidX's ViewCompat.setOnApplyWindowInsetsListener. */
public final class ViewCompat {
    /**
     * Takes and sets the platform listener directly, unlike AndroidX, whose listener receives
     * WindowInsetsCompat.
     */
    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
