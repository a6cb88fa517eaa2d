package insets;

import android.view.Window;
import android.view.WindowInsetsController;

import windows.WindowCallbackHelper;

/** Stand-in for WindowInsetsControllerCompat from API 30: wraps the window's own controller. */
public class Api30InsetsController extends android.support.v4.media.session.b_2 {
    public final WindowInsetsController controller;
    public Window window;

    public Api30InsetsController(WindowInsetsController controller, WindowCallbackHelper helper) {
        this.controller = controller;
    }

    @Override
    public void K(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        controller.setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
