package volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Volley's RequestQueue: sends each request over HTTP on a worker thread and calls
 * its listener on the main thread. Answers of 2xx go to the success listener, others to the error
 * listener with their status code and body kept. Cached GET answers are reused until cleared.
 */
public class ApiRequestQueue {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "api-request");
        thread.setDaemon(true);
        return thread;
    });

    public final Set<ApiRequest> currentRequests = new HashSet<>();
    public final Map<String, Object> cache = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void add(ApiRequest request) {
        boolean cacheable = request.shouldCache && request.method == 0;
        if (cacheable && cache.containsKey(request.url)) {
            Object cached = cache.get(request.url);
            mainHandler.post(() -> request.listener.onResponse(cached));
            return;
        }
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        WORKERS.execute(() -> {
            Runnable delivery;
            try {
                Object result = perform(request);
                if (cacheable) {
                    cache.put(request.url, result);
                }
                delivery = () -> request.listener.onResponse(result);
            } catch (ApiError error) {
                delivery = () -> request.errorListener.onErrorResponse(error);
            } catch (Exception e) {
                ApiError error = new ApiError(e);
                delivery = () -> request.errorListener.onErrorResponse(error);
            }
            synchronized (currentRequests) {
                currentRequests.remove(request);
            }
            mainHandler.post(delivery);
        });
    }

    private static Object perform(ApiRequest request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(request.retryPolicy.timeoutMs);
        connection.setReadTimeout(request.retryPolicy.timeoutMs);
        connection.setRequestMethod(request.method == 1 ? "POST" : "GET");
        Map<?, ?> headers = request.getHeaders();
        for (Map.Entry<?, ?> header : headers.entrySet()) {
            connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
        }
        byte[] body = request.getBody();
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int status = connection.getResponseCode();
        byte[] data = readAll(status < 400 ? connection.getInputStream() : connection.getErrorStream());
        connection.disconnect();
        if (status < 200 || status > 299) {
            throw new ApiError(new ServerResponse(status, data));
        }
        return request.parse(data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
