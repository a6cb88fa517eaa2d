/*
 * Only the listener types exist here. Volley's Response also holds the parsed result or the error,
 * and the cache entry.
 */
package com.android.volley;

/** Stand-in for Volley's Response: its listener types. */
public final class Response {
    /** Called on the main thread with the parsed answer. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Called on the main thread when a request fails. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
