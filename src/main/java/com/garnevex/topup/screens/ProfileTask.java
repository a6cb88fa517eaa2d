/*
 * Runs delayed work for the Profile screen, posted through a Handler by ProfileResponseHandler,
 * with mode choosing the work. Mode 0 sends the logout request, mode 4 opens the login screen and
 * finishes this one, and modes 1 to 3 and any other value dismiss loading.
 */
package com.garnevex.topup.screens;

import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.garnevex.topup.auth.LoginActivity;

import org.json.JSONObject;

public final class ProfileTask implements Runnable {
    public final int mode;
    public final Profile profile;

    public ProfileTask(Profile profile, int mode) {
        this.mode = mode;
        this.profile = profile;
    }

    @Override
    public final void run() {
        Profile profile = this.profile;
        switch (mode) {
            case 0:
                // Logout replies go to ProfileResponseHandler mode 6 on success and mode 7 on
                // error.
                Request<JSONObject> request = new LogoutRequest(profile, profile.logoutUrl, new ProfileResponseHandler(profile, 6), new ProfileResponseHandler(profile, 7));
                request.setShouldCache(false);
                RequestQueue queue = Volley.newRequestQueue(profile);
                queue.add(request);
                queue.getCache().clear();
                break;
            case 1:
            case 2:
            case 3:
                profile.loading.dismiss();
                break;
            case 4:
                Intent intent = new Intent(profile, LoginActivity.class);
                // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 |
                // 0x8000). It clears the task, so Back cannot return to Profile after logout.
                intent.addFlags(268468224);
                profile.startActivity(intent);
                profile.finish();
                break;
            default:
                profile.loading.dismiss();
                break;
        }
    }
}
