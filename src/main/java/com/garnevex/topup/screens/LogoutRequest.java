package com.garnevex.topup.screens;

import volley.ErrorListener;
import volley.SuccessListener;

/**
 * Ends the session on the server: a POST with the stored token.
 */
class LogoutRequest extends AuthorizedRequest {
    public LogoutRequest(Profile profile, String url, SuccessListener listener, ErrorListener errorListener) {
        super(profile.prefs, 1, url, null, listener, errorListener);
    }
}
