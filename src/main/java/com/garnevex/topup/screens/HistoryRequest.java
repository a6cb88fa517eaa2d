package com.garnevex.topup.screens;

import java.util.HashMap;
import java.util.Map;

import headers.HeaderUtils;
import toolbox.JsonApiRequest;
import volley.SuccessListener;

class HistoryRequest extends JsonApiRequest {
    public final History history;

    public HistoryRequest(History history, String url, SuccessListener listener, RequestErrorListener errorListener) {
        // Method 0 with a null body, so the request carries only the URL and headers.
        super(0, url, null, listener, errorListener);
        this.history = history;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder("Bearer ");
        HeaderUtils.putAuthHeader(history.prefs, stringBuilder, headers, "Authorization");
        return headers;
    }
}
