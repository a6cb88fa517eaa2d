/*
 * Handles the Profile screen's Volley replies and errors, with mode choosing the branch. Each
 * branch shows toasts or field errors, then either dismisses loading at once or posts a
 * ProfileTask or DelayedMessage to finish later. For replies, mode 0 handles the PIN form, mode 2
 * the password form, mode 4 a status-and-message reply, mode 6 logout and the default the profile
 * details. For errors, modes 1, 3 and 5 report a generic failure, mode 7 only logs, and the
 * default handles server errors including 401.
 */
package com.garnevex.topup.screens;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.garnevex.topup.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final int mode;
    public final Profile profile;

    public ProfileResponseHandler(Profile profile, int mode) {
        this.mode = mode;
        this.profile = profile;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Profile profile = this.profile;
        switch (mode) {
            // Modes 1, 3 and 5 behave the same: they dismiss loading at once, log, and show a
            // generic network toast.
            case 1:
                profile.loading.dismiss();
                Log.e("@@@", "Error2: " + error.toString());
                Toast.makeText(profile, "Network error. Please try again.", 0).show();
                return;
            case 3:
                profile.loading.dismiss();
                Log.e("@@@", "Error2: " + error.toString());
                Toast.makeText(profile, "Network error. Please try again.", 0).show();
                return;
            case 5:
                profile.loading.dismiss();
                Log.e("@@@", "Error2: " + error.toString());
                Toast.makeText(profile, "Network error. Please try again.", 0).show();
                return;
            // This is the logout error path. It only logs and shows no toast.
            case 7:
                profile.loading.dismiss();
                Log.e("error", String.valueOf(error));
                return;
            default:
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    String defaultError = "An error occurred.";
                    // result stays empty unless errors.session is present. A 401 without it passes
                    // an empty second message and shows an empty toast.
                    String result = "";

                    try {
                        // new String(byte[]) uses the platform default charset, which is UTF-8 on
                        // Android.
                        String errorText = new String(response.data);
                        JSONObject errorJson = new JSONObject(errorText);
                        defaultError = errorJson.optString("message", "An error occurred.");
                        if (errorJson.has("errors")) {
                            // getJSONObject throws if errors is not an object, and defaultError
                            // keeps the value already read from message.
                            JSONObject errors = errorJson.getJSONObject("errors");
                            if (errors.has("session")) {
                                result = errors.getString("session");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (response.statusCode == 401) {
                        profile.responseMsg.show();
                        profile.responseMsg.setMessages(defaultError, result);
                        profile.responseMsg.setup(profile, profile.loading);
                        Toast.makeText(profile, result, 0).show();
                    } else {
                        Toast.makeText(profile, "Error: " + defaultError, 0).show();
                    }
                } else {
                    Toast.makeText(profile, "Network error: " + error.getMessage(), 0).show();
                }

                // On every path of this branch, including the 401 dialog, loading closes 100 ms
                // later through ProfileTask mode 1.
                new Handler().postDelayed(new ProfileTask(profile, 1), 100L);
                return;
        }
    }

    @Override
    public void onResponse(JSONObject responseJson) {
        Profile profile = this.profile;
        switch (mode) {
            case 0:
                try {
                    // The dismiss task is posted before parsing, so loading closes 100 ms later
                    // whether the reply holds message, errors or neither.
                    new Handler().postDelayed(new ProfileTask(profile, 3), 100L);
                    if (responseJson.has("message")) {
                        String message = responseJson.getString("message");
                        Toast.makeText(profile.getApplicationContext(), message, 1).show();
                        // The three inputs are cleared only when message is present. With errors
                        // they keep their text, and the error goes on the old PIN field.
                        profile.oldPinInput.setText("");
                        profile.newPinInput.setText("");
                        profile.confirmPinInput.setText("");
                    } else if (responseJson.has("errors")) {
                        // errors is read with getString, so an object or array value shows as its
                        // JSON text.
                        String errorMsg = responseJson.getString("errors");
                        profile.oldPinInput.requestFocus();
                        profile.oldPinInput.setError(errorMsg);
                        Toast.makeText(profile, errorMsg, 0).show();
                    }
                } catch (JSONException e) {
                    profile.loading.dismiss();
                }
                return;
            case 2:
                try {
                    // Same flow as mode 0, for the password form, posting ProfileTask mode 2,
                    // which also dismisses loading.
                    new Handler().postDelayed(new ProfileTask(profile, 2), 100L);
                    if (responseJson.has("message")) {
                        String message = responseJson.getString("message");
                        Toast.makeText(profile.getApplicationContext(), message, 1).show();
                        profile.oldPasswordInput.setText("");
                        profile.newPasswordInput.setText("");
                        profile.confirmPasswordInput.setText("");
                    } else if (responseJson.has("errors")) {
                        String errorMsg = responseJson.getString("errors");
                        profile.oldPasswordInput.requestFocus();
                        profile.oldPasswordInput.setError(errorMsg);
                        Toast.makeText(profile, errorMsg, 0).show();
                    }
                } catch (JSONException e) {
                    profile.loading.dismiss();
                }
                return;
            case 4:
                try {
                    if (responseJson.getBoolean("status")) {
                        // Loading is not dismissed here. DelayedMessage gets the message and runs
                        // 1 s later, and a missing message throws into the catch, which dismisses
                        // loading.
                        String message = responseJson.getString("message");
                        new Handler().postDelayed(new DelayedMessage(profile, message), 1000L);
                    } else if (responseJson.has("errors")) {
                        profile.showErrors(responseJson);
                        Log.e("@@@", "Res Error: " + responseJson);
                    } else {
                        // A failure without "errors" only closes loading.
                        profile.loading.dismiss();
                    }
                } catch (JSONException e) {
                    Log.e("@@@", "Error1: " + e.getMessage());
                    profile.loading.dismiss();
                }
                return;
            case 6:
                try {
                    if (responseJson.getBoolean("status")) {
                        profile.loading.dismiss();
                        // The token is removed only after the server confirms status true. apply
                        // writes asynchronously, and the login screen opens 600 ms later through
                        // ProfileTask mode 4.
                        SharedPreferences.Editor editor = profile.prefs.editor;
                        editor.remove("auth_token");
                        editor.apply();
                        new Handler().postDelayed(new ProfileTask(profile, 4), 600L);
                    } else {
                        // A false status keeps the stored token and closes the loading dialog.
                        profile.loading.dismiss();
                        Toast.makeText(profile, "Logout Failed", 0).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    profile.loading.dismiss();
                }
                return;
            default:
                try {
                    // Loading is dismissed 100 ms later even when status is false, and at once
                    // when a field is missing; the fields read before it stay shown.
                    if (responseJson.getBoolean("status")) {
                        JSONObject userData = responseJson.getJSONObject("data");
                        profile.nameText.setText(userData.getString("name"));
                        profile.phoneText.setText(userData.getString("phone"));
                        // Glide loads the profile value into avatarView and shows ic_profile until
                        // it arrives.
                        Glide.with(profile).load(userData.getString("profile")).placeholder(R.drawable.ic_profile).into(profile.avatarView);
                    }

                    new Handler().postDelayed(new ProfileTask(profile, 5), 100L);
                    return;
                } catch (JSONException e) {
                    profile.loading.dismiss();
                }
        }
    }
}
