package android.support.v4.media.session;

import android.content.Context;

import volley.ApiRequestQueue;

/**
 * Stand-in for two library helpers that share this short name in the app: x(ctx) makes a new,
 * started request queue (Volley.newRequestQueue), and K(boolean) is the insets controllers'
 * light-status-bars switch.
 */
public abstract class b_2 {
    public static ApiRequestQueue x(Context context) {
        return new ApiRequestQueue();
    }

    public abstract void K(boolean light);
}
