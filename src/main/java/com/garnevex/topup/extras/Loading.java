/*
 * Blocking progress dialog.
 */
package com.garnevex.topup.extras;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner dialog shown while a request runs; show() and dismiss() open and close it.
 */
public class Loading extends Dialog {
    public Loading(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // Back and outside taps cannot close it, so every path that shows it must call dismiss().
        setCancelable(false);
    }
}
