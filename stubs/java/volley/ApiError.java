package volley;

/** Stand-in for Volley's VolleyError: an error answer (networkResponse), or none when the request never got one. */
public class ApiError extends Exception {
    public final ServerResponse networkResponse;

    public ApiError(ServerResponse networkResponse) {
        super("HTTP " + networkResponse.statusCode);
        this.networkResponse = networkResponse;
    }

    public ApiError(Throwable cause) {
        super(cause.toString(), cause);
        this.networkResponse = null;
    }
}
