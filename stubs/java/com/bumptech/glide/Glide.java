package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's entry point: with(context).load(url) starts an image request. */
public final class Glide {
    public final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    /**
     * The context is ignored. Unlike Glide with an activity, loads are not tied to its lifecycle,
     * so they are never paused or cancelled.
     */
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
