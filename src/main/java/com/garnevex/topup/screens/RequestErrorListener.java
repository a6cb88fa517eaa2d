/*
 * Turns a Volley failure on a list screen into a user message. It starts from the error's own
 * message and replaces it with the message field of a JSON error body when one parses. Then the
 * status code picks between the ResponseMsg dialog and a toast.
 */
package com.garnevex.topup.screens;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error listener of the list screens: closes the loading dialog, then a 401 opens the
 * ResponseMsg dialog whose button returns to login, and any other error shows its message.
 */
public final class RequestErrorListener implements Response.ErrorListener {
    public final ListScreen screen;

    public RequestErrorListener(ListScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        screen.loading.dismiss();
        String message = error.getMessage();
        if (error.networkResponse != null) {
            try {
                // The body is decoded as UTF-8. A body without a message key keeps the earlier
                // message, and a body that is not JSON leaves it unchanged through the catch.
                message = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8)).optString("message", message);
            } catch (JSONException e) {
                // the status line stays the message
            }
            if (error.networkResponse.statusCode == 401) {
                screen.responseMsg.show();
                screen.responseMsg.setMessages(message, message);
                // The dialog is shown before its texts and its setup are applied, and the same
                // message fills both texts.
                screen.responseMsg.setup(screen, screen.loading);
                return;
            }
        }
        Toast.makeText(screen, message, Toast.LENGTH_SHORT).show();
    }
}
