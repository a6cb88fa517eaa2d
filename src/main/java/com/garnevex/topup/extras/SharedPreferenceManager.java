/*
 * Wraps the app's private "topup" preferences.
 */
package com.garnevex.topup.extras;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file. The login token is kept under "auth_token".
 */
public class SharedPreferenceManager {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public SharedPreferenceManager(Context context) {
        preferences = context.getSharedPreferences("topup", Context.MODE_PRIVATE);
        // One editor per manager, shared by its callers, who chain their changes and then call
        // apply().
        editor = preferences.edit();
    }

    public String getToken() {
        // Returns the empty default when no token is saved.
        return preferences.getString("auth_token", "");
    }
}
