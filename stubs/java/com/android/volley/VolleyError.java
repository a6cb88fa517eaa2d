package com.android.volley;

/** Stand-in for Volley's VolleyError: an error answer (networkResponse), or none when the request never got one. */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse networkResponse) {
        // Volley leaves the message null for this constructor. Here it reads "HTTP " and the code,
        // for example HTTP 404.
        super("HTTP " + networkResponse.statusCode);
        this.networkResponse = networkResponse;
    }

    public VolleyError(Throwable cause) {
        super(cause.toString(), cause);
        this.networkResponse = null;
    }
}
