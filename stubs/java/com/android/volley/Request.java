package com.android.volley;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Volley's Request: method, url, listeners and the settings the app changes. */
public abstract class Request<T> {
    /** The HTTP methods the app sends. */
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    public final int method;
    public final String url;
    public final Response.Listener<T> listener;
    public final Response.ErrorListener errorListener;
    boolean shouldCache = true;
    /**
     * Volley's default policy also retries once with backoff. Here only the 2500 ms timeout is
     * used, and a request is never retried.
     */
    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500);

    protected Request(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public final void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public final void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    /** The body to send, or null for none. */
    public abstract byte[] getBody();

    /** Turns a successful answer's body into what the listener gets. */
    public abstract T parse(byte[] data) throws Exception;
}
