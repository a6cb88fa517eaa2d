/*
 * Sends a GET request for the history list and adds an Authorization header built from the
 * screen's stored preferences, read each time Volley asks for headers.
 */
package com.garnevex.topup.screens;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.garnevex.topup.extras.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class HistoryRequest extends JsonObjectRequest {
    public final History history;

    public HistoryRequest(History history, String url, Response.Listener<JSONObject> listener, RequestErrorListener errorListener) {
        super(Request.Method.GET, url, null, listener, errorListener);
        this.history = history;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder("Bearer ");
        // The builder already holds the Bearer prefix. HeaderUtils gets it along with the prefs
        // and the header name, and fills the headers map.
        HeaderUtils.putAuthHeader(history.prefs, stringBuilder, headers, "Authorization");
        return headers;
    }
}
