package insets;

import android.view.Window;

import windows.WindowCallbackHelper;

/** Stand-in for WindowInsetsControllerCompat on API 26 to 29. */
public class Api26InsetsController extends LegacyInsetsController {
    public Api26InsetsController(Window window, WindowCallbackHelper helper) {
        super(window, helper);
    }
}
