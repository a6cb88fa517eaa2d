/*
 * Runnable bound to a HistoryResponseHandler.
 */
package com.garnevex.topup.screens;

/**
 * Closes the History loading dialog once the answer is shown.
 */
public final class DelayedRunnable implements Runnable {
    public final HistoryResponseHandler handler;

    public DelayedRunnable(HistoryResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Reaches the History screen through the handler's history field.
        handler.history.loading.dismiss();
    }
}
