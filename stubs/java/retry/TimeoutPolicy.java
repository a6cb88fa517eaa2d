package retry;

/** Stand-in for Volley's DefaultRetryPolicy: the time a request may take, in milliseconds. */
public final class TimeoutPolicy {
    public final int timeoutMs;

    public TimeoutPolicy(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
