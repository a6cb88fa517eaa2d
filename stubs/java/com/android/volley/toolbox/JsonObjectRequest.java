package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** Stand-in for Volley's JsonObjectRequest: sends a JSON object (or nothing) and parses the answer as one. */
public class JsonObjectRequest extends Request<JSONObject> {
    public final JSONObject body;

    public JsonObjectRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public JSONObject parse(byte[] data) throws Exception {
        // Always decodes as UTF-8. Volley takes the charset from the answer's Content-Type header
        // and falls back to UTF-8.
        return new JSONObject(new String(data, StandardCharsets.UTF_8));
    }
}
