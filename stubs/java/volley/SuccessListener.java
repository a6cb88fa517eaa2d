package volley;

/** Stand-in for Volley's Response.Listener: called on the main thread with the parsed answer. */
public interface SuccessListener {
    void onResponse(Object response);
}
