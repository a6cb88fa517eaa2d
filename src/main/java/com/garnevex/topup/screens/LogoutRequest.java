/*
 * Wraps AuthorizedRequest for logout with a null body and POST. The preferences come from the
 * Profile screen, so only the URL and the two listeners vary per call.
 */
package com.garnevex.topup.screens;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Ends the session on the server: a POST with the stored token.
 */
class LogoutRequest extends AuthorizedRequest {
    public LogoutRequest(Profile profile, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(profile.prefs, Request.Method.POST, url, null, listener, errorListener);
    }
}
