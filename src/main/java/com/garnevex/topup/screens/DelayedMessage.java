/*
 * Runnable that reports a result on the Profile screen.
 */
package com.garnevex.topup.screens;

import android.widget.Toast;

/**
 * Shows a Profile message and closes its loading dialog.
 */
public final class DelayedMessage implements Runnable {
    public final Profile profile;
    public final String message;

    public DelayedMessage(Profile profile, String message) {
        this.profile = profile;
        this.message = message;
    }

    @Override
    public void run() {
        // Closes the spinner first, then shows the toast in Profile's context. It must run on the
        // main thread, because both calls touch the UI.
        profile.loading.dismiss();
        Toast.makeText(profile, message, Toast.LENGTH_SHORT).show();
    }
}
