/*
 * onCreate builds the login endpoint from the native login() value and wires the button. The
 * button passes the trimmed phone and password to login(String, String). That method posts them as
 * JSON through Volley while the Loading dialog shows. Success saves the token, opens DashboardHost
 * and finishes this screen; any failure ends in a toast.
 */
package com.garnevex.topup.auth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.garnevex.topup.R;
import com.garnevex.topup.extras.InputText;
import com.garnevex.topup.extras.Loading;
import com.garnevex.topup.extras.SharedPreferenceManager;
import com.garnevex.topup.fragments.DashboardHost;
import com.garnevex.topup.utils.Base;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the phone and password to the login endpoint; the token it answers is stored as
 * "auth_token" and the dashboard opens. A refusal shows the server's message.
 */
public class LoginActivity extends AppCompatActivity {
    public EditText phoneInput, passwordInput;
    public Loading loading;
    public SharedPreferenceManager prefs;
    public String loginUrl;

    static {
        // Loads the library before any instance exists, because onCreate calls the native login().
        System.loadLibrary("native-lib");
    }

    private native String login();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        String[] parts = login().split(":");
        // Only a three-part value gives a URL: Base.decode of the first two parts, followed by the
        // third. Any other count leaves loginUrl null.
        if (parts.length == 3) {
            loginUrl = Base.decode(parts[0], parts[1]) + parts[2];
        }
        phoneInput = findViewById(R.id.phoneInput);
        passwordInput = findViewById(R.id.passwordInput);
        loading = new Loading(this);
        prefs = new SharedPreferenceManager(this);
        // The lambda calls the two-argument login, not the native method of the same name.
        findViewById(R.id.loginButton).setOnClickListener(view -> login(InputText.getText(phoneInput), InputText.getText(passwordInput)));
    }

    public void login(String phone, String password) {
        JSONObject body = new JSONObject();
        try {
            body.put("phone", phone);
            body.put("password", password);
        } catch (JSONException e) {
            // Without a body nothing is sent, and the spinner is never shown.
            return;
        }
        loading.show();
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.POST, loginUrl, body, json -> {
            loading.dismiss();
            // A missing status reads as false and takes the failure branch.
            if (json.optBoolean("status")) {
                prefs.editor.putString("auth_token", json.optString("token")).apply();
                startActivity(new Intent(this, DashboardHost.class));
                // Finishing takes login off the back stack, so back from the dashboard does not
                // return here.
                finish();
            } else {
                Toast.makeText(this, json.optString("message", "Login failed"), Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            loading.dismiss();
            String message = error.getMessage();
            if (error.networkResponse != null) {
                try {
                    // The error body is read as UTF-8 JSON; its "message", when present, replaces
                    // Volley's own message.
                    message = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8)).optString("message", message);
                } catch (JSONException e) {
                    // the status line stays the message
                }
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }));
    }
}
