package com.android.volley;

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
public class RequestQueue {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "api-request");
        thread.setDaemon(true);
        return thread;
    });

    public final Set<Request<?>> mCurrentRequests = new HashSet<>();
    /**
     * Unlike Volley's disk cache, which follows the answer's cache headers and expiry, this map
     * keeps each parsed GET result by URL, whatever the headers say. It stays until the map is
     * cleared through getCache().
     */
    private final Map<String, Object> cache = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Map<String, Object> getCache() {
        return cache;
    }

    @SuppressWarnings("unchecked")
    public <T> void add(Request<T> request) {
        boolean cacheable = request.shouldCache && request.method == Request.Method.GET;
        if (cacheable && cache.containsKey(request.url)) {
            T cached = (T) cache.get(request.url);
            mainHandler.post(() -> request.listener.onResponse(cached));
            return;
        }
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        WORKERS.execute(() -> {
            Runnable delivery;
            try {
                T result = perform(request);
                if (cacheable) {
                    cache.put(request.url, result);
                }
                delivery = () -> request.listener.onResponse(result);
            } catch (VolleyError error) {
                delivery = () -> request.errorListener.onErrorResponse(error);
            } catch (Exception e) {
                VolleyError error = new VolleyError(e);
                delivery = () -> request.errorListener.onErrorResponse(error);
            }
            synchronized (mCurrentRequests) {
                mCurrentRequests.remove(request);
            }
            mainHandler.post(delivery);
        });
    }

    private static <T> T perform(Request<T> request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(request.retryPolicy.timeoutMs);
        connection.setReadTimeout(request.retryPolicy.timeoutMs);
        connection.setRequestMethod(request.method == Request.Method.POST ? "POST" : "GET");
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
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
            throw new VolleyError(new NetworkResponse(status, data));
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
