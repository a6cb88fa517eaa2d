package windows;

import android.view.View;

/** Stand-in for WindowInsetsControllerCompat's soft-keyboard helper: the view it acts on. */
public final class WindowCallbackHelper {
    public final View view;

    public WindowCallbackHelper(View view) {
        this.view = view;
    }
}
