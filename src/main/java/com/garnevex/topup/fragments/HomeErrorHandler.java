package com.garnevex.topup.fragments;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garnevex.topup.adapters.HomeMobileBankingAdapter;

import java.nio.charset.StandardCharsets;

import n0.j_2;

import org.json.JSONException;
import org.json.JSONObject;

import v0.l_2;
import v0.o_2;

/**
     * Error listener for the home screen requests.
     */
public final class HomeErrorHandler implements l_2, j_2, HomeMobileBankingAdapter.OnMBankingClick {

    public final HomeFragment fragment;

    public HomeErrorHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handles API errors and displays the message from the response body.
     *
     * @param error The error received from the API.
     */
    @Override
    public void e(o_2 error) {
        // Stays empty unless the body has an "errors" object with a "session" key; when empty, the
        // 401 branch falls back to the message.
        String session = "";
        if (error.f != null) {

            String message = "An error occurred.";
            // A parse failure is only logged, so message keeps its default, session stays empty
            // and the user still sees text.
            try {
                // 1. Convert raw byte array to String
                String jsonString = new String(error.f.b, StandardCharsets.UTF_8);

                // 2. Parse the JSON object
                JSONObject jsonObject = new JSONObject(jsonString);

                // 3. Extract the 'message' field
                message = jsonObject.optString("message", "An error occurred.");
                JSONObject errors = jsonObject.optJSONObject("errors");
                if (errors != null)
                    session = errors.optString("session", "");
            } catch (JSONException e) {
                Log.e("HomeFragment", "Unable to parse error response", e);
            }

            // Unauthorized
            if (error.f.a == 401) {
                // The dialog opens only when both messageDialog and g() are non-null; showMessage
                // below runs either way.
                if (fragment.messageDialog != null && fragment.g() != null) {
                    fragment.messageDialog.show();
                    fragment.messageDialog.setContent(message, session);
                    fragment.messageDialog.setActions(fragment.g(), fragment.dialogListener);
                }

                // For 401 a non-empty session text is shown instead of the message.
                fragment.showMessage(session.isEmpty() ? message : session);
            } else {
                fragment.showMessage("Error: " + message);
            }
        } else {
            fragment.showMessage("Network error: " + error.getMessage());
        }
        // Runs in every branch, so onRequestFinished (kind 0) runs on the main thread 100 ms after
        // any error.
        new Handler(Looper.getMainLooper()).postDelayed(new HomeDelayedAction(fragment, 0), 100);

    }
}
