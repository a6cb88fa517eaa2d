package volley;

import java.util.HashMap;
import java.util.Map;

import retry.TimeoutPolicy;

/** Stand-in for Volley's Request: method (0 GET, 1 POST), url, listeners and the settings the app changes. */
public abstract class ApiRequest {
    public final int method;
    public final String url;
    public final SuccessListener listener;
    public final ErrorListener errorListener;
    public boolean shouldCache = true;
    public TimeoutPolicy retryPolicy = new TimeoutPolicy(2500);

    protected ApiRequest(int method, String url, SuccessListener listener, ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map getHeaders() {
        return new HashMap<>();
    }

    /** The body to send, or null for none. */
    public abstract byte[] getBody();

    /** Turns a successful answer's body into what the listener gets. */
    public abstract Object parse(byte[] data) throws Exception;
}
