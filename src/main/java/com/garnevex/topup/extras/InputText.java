/*
 * Reads text from EditText fields.
 */
package com.garnevex.topup.extras;

import android.widget.EditText;

public final class InputText {
    /**
     * The field's text without surrounding spaces.
     */
    public static String getText(EditText editText) {
        // "  017 " becomes "017"; spaces inside the text stay.
        return editText.getText().toString().trim();
    }
}
