package com.garnevex.topup.fragments;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garnevex.topup.adapters.HomeMobileBankingAdapter;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
     * Error listener for the home screen requests.
     */
public final class HomeErrorHandler implements Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener, HomeMobileBankingAdapter.OnMBankingClick {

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
    public void onErrorResponse(VolleyError error) {
        // Stays empty unless the body has an "errors" object with a "session" key; when empty, the
        // 401 branch falls back to the message.
        String session = "";
        if (error.networkResponse != null) {

            String message = "An error occurred.";
            // A parse failure is only logged, so message keeps its default, session stays empty
            // and the user still sees text.
            try {
                // 1. Convert raw byte array to String
                String jsonString = new String(error.networkResponse.data, StandardCharsets.UTF_8);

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
            if (error.networkResponse.statusCode == 401) {
                // The dialog opens only when both responseMsg and getActivity() are non-null; showToast
                // below runs either way.
                if (fragment.responseMsg != null && fragment.getActivity() != null) {
                    fragment.responseMsg.show();
                    fragment.responseMsg.setMessages(message, session);
                    fragment.responseMsg.setup(fragment.getActivity(), fragment.loading);
                }

                // For 401 a non-empty session text is shown instead of the message.
                fragment.showToast(session.isEmpty() ? message : session);
            } else {
                fragment.showToast("Error: " + message);
            }
        } else {
            fragment.showToast("Network error: " + error.getMessage());
        }
        // Runs in every branch, so hideLoading (kind 0) runs on the main thread 100 ms after
        // any error.
        new Handler(Looper.getMainLooper()).postDelayed(new HomeDelayedAction(fragment, 0), 100);

    }

    /**
     * Pull to refresh fetches again without the loading dialog.
     */
    @Override
    public void onRefresh() {
        fragment.fetchHome(false);
    }
}
