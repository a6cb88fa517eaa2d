package toolbox;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import volley.ApiRequest;
import volley.ErrorListener;
import volley.SuccessListener;

/** Stand-in for Volley's JsonObjectRequest: sends a JSON object (or nothing) and parses the answer as one. */
public class JsonApiRequest extends ApiRequest {
    public final JSONObject body;

    public JsonApiRequest(int method, String url, JSONObject body, SuccessListener listener, ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Object parse(byte[] data) throws Exception {
        return new JSONObject(new String(data, StandardCharsets.UTF_8));
    }
}
