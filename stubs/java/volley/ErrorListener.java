package volley;

/** Stand-in for Volley's Response.ErrorListener: called on the main thread when a request fails. */
public interface ErrorListener {
    void onErrorResponse(ApiError error);
}
