package com.garnevex.topup.screens;

import java.util.HashMap;
import java.util.Map;

import headers.HeaderUtils;
import toolbox.JsonApiRequest;
import volley.ErrorListener;
import volley.SuccessListener;

/**
 * Ends the session on the server: a POST with the stored token.
 */
class LogoutRequest extends JsonApiRequest {
    public final Profile profile;

    public LogoutRequest(Profile profile, String url, SuccessListener listener, ErrorListener errorListener) {
        super(1, url, null, listener, errorListener);
        this.profile = profile;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap<>();
        HeaderUtils.putAuthHeader(profile.prefs, new StringBuilder("Bearer "), headers, "Authorization");
        return headers;
    }
}
