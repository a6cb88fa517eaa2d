/*
 * Volley JSON request whose headers are built from SharedPreferenceManager on each getHeaders
 * call.
 */
package com.garnevex.topup.screens;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.garnevex.topup.extras.HeaderUtils;
import com.garnevex.topup.extras.SharedPreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A JSON request that carries the stored token as its Bearer Authorization header.
 */
public class AuthorizedRequest extends JsonObjectRequest {
    public final SharedPreferenceManager prefs;

    public AuthorizedRequest(SharedPreferenceManager prefs, int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.prefs = prefs;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley asks for headers when it sends, so a token stored after construction is still
        // used. The new map carries only Authorization, "Bearer " followed by the token.
        HashMap headers = new HashMap<>();
        HeaderUtils.putAuthHeader(prefs, new StringBuilder("Bearer "), headers, "Authorization");
        return headers;
    }
}
