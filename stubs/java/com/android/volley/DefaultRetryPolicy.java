package com.android.volley;

/** Stand-in for Volley's DefaultRetryPolicy: the time a request may take, in milliseconds. */
public final class DefaultRetryPolicy {
    public final int timeoutMs;

    /**
     * Only a timeout is kept. Volley's DefaultRetryPolicy also takes a retry count and a backoff
     * multiplier, but here a request is never retried.
     */
    public DefaultRetryPolicy(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
