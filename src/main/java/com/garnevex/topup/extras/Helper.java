/*
 * Keyboard helper for activities.
 */
package com.garnevex.topup.extras;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class Helper {
    /**
     * Hides the soft keyboard from the focused view, if any.
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            // Hiding needs a window token, taken from the focused view, so with no focus nothing
            // is done. Flag 0 hides the keyboard however it was shown.
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
