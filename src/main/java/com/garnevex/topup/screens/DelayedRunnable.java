package com.garnevex.topup.screens;

/**
 * Closes the History loading dialog once the answer is shown.
 */
public final class DelayedRunnable implements Runnable {
    public final int mode;
    public final HistoryResponseHandler handler;

    public DelayedRunnable(int mode, HistoryResponseHandler handler) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.history.loading.dismiss();
    }
}
