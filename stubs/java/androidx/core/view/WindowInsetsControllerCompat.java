package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Stand-in for AndroidX's WindowInsetsControllerCompat: its implementations by API level, each
 * with the light-status-bars switch.
 */
public final class WindowInsetsControllerCompat {
    public abstract static class Impl {
        public abstract void setAppearanceLightStatusBars(boolean light);
    }

    /** Below API 26: light status bars through the decor view's flags. */
    public static class Impl23 extends Impl {
        public final Window window;

        public Impl23(Window window, SoftwareKeyboardControllerCompat softwareKeyboardController) {
            // The keyboard controller is ignored here and in Impl30.
            this.window = window;
        }

        @Override
        public void setAppearanceLightStatusBars(boolean light) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only this flag changes; AndroidX also clears translucent status and draws bar
            // backgrounds when light.
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** API 26 to 29. */
    public static class Impl26 extends Impl23 {
        public Impl26(Window window, SoftwareKeyboardControllerCompat softwareKeyboardController) {
            super(window, softwareKeyboardController);
        }
    }

    /** From API 30: wraps the window's own controller. */
    public static class Impl30 extends Impl {
        public final WindowInsetsController controller;
        public Window window;

        public Impl30(WindowInsetsController controller, SoftwareKeyboardControllerCompat softwareKeyboardController) {
            this.controller = controller;
        }

        @Override
        public void setAppearanceLightStatusBars(boolean light) {
            int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            controller.setSystemBarsAppearance(light ? flag : 0, flag);
        }
    }
}
