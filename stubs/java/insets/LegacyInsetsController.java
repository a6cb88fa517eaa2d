package insets;

import android.view.View;
import android.view.Window;

import windows.WindowCallbackHelper;

/** Stand-in for WindowInsetsControllerCompat below API 26: light status bars through the decor view's flags. */
public class LegacyInsetsController extends android.support.v4.media.session.b_2 {
    public final Window window;

    public LegacyInsetsController(Window window, WindowCallbackHelper helper) {
        this.window = window;
    }

    @Override
    public void K(boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
