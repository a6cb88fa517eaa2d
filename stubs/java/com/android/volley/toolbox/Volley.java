package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

/** Stand-in for Volley's entry point: a new, started request queue. */
public final class Volley {
    public static RequestQueue newRequestQueue(Context context) {
        // The context is ignored. Volley uses it to place its disk cache, and it starts the
        // queue's dispatcher threads.
        return new RequestQueue();
    }
}
