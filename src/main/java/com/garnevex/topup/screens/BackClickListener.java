/*
 * Click handler bound to an activity.
 */
package com.garnevex.topup.screens;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow of a screen: closes it.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Removes this screen, so the one beneath it in the task shows again.
        activity.finish();
    }
}
