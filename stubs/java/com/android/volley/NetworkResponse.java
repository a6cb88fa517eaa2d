package com.android.volley;

/** Stand-in for Volley's NetworkResponse: the status code and body of an answer. */
public final class NetworkResponse {
    public final int statusCode;
    public final byte[] data;

    /**
     * Keeps only the status code and body. Volley's NetworkResponse also carries the answer's
     * headers.
     */
    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
