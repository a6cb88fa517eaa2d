/*
 * Window-insets listener that turns the system bar sizes into view padding.
 */
package com.garnevex.topup.extras;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Pads the view by the system bars' insets, so content stays clear of them.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        // Replaces the view's own padding on every insets pass.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returned unconsumed, so child views still receive the same insets.
        return insets;
    }
}
