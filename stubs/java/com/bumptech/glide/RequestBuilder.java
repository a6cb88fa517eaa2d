package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Glide's RequestBuilder: into(view) shows the placeholder (or clears the view), then
 * downloads and decodes the image on a worker thread and shows it, unless the view was given
 * another load in the meantime.
 */
public final class RequestBuilder {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "image-load");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private int placeholder;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder placeholder(int drawableId) {
        this.placeholder = drawableId;
        return this;
    }

    public void into(ImageView view) {
        view.setTag(this);
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else {
            view.setImageDrawable(null);
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        // Each call downloads the image again. Glide would serve repeated loads from its memory
        // and disk caches.
        WORKERS.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // Decodes the bitmap at full size. Glide would downsample it to the view's size.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                main.post(() -> {
                    if (bitmap != null && view.getTag() == this) {
                        view.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                Log.w("Glide", "Unable to load " + url, e);
            }
        });
    }
}
