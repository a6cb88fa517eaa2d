/*
 * Profile screen that sends every form through one helper, send. send packs key and field pairs
 * into a JSON body and passes the answer to ProfileResponseHandler with a mode number. Modes 0, 2
 * and 4 are the PIN, password, and name with phone forms, and mode 8 is the profile GET sent at
 * start. Logout instead shows loading and runs ProfileTask with mode 0. showErrors puts the name
 * and phone errors of an answer on those two fields.
 */
package com.garnevex.topup.screens;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.garnevex.topup.R;
import com.garnevex.topup.extras.InputText;
import com.garnevex.topup.extras.Loading;
import com.garnevex.topup.extras.ResponseMsg;
import com.garnevex.topup.extras.SharedPreferenceManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Shows the user's name, phone and avatar, and changes the PIN, the password, the name and phone,
 * or logs out. Answers go to ProfileResponseHandler, success in an even mode and errors in the
 * next odd one.
 */
public class Profile extends AppCompatActivity {
    public Loading loading;
    public ResponseMsg responseMsg;
    public SharedPreferenceManager prefs;
    public EditText nameText, phoneText;
    public ImageView avatarView;
    public EditText oldPinInput, newPinInput, confirmPinInput;
    public EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    public String logoutUrl;

    static {
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        loading = new Loading(this);
        responseMsg = new ResponseMsg(this);
        prefs = new SharedPreferenceManager(this);
        avatarView = findViewById(R.id.avatarView);
        nameText = findViewById(R.id.nameText);
        phoneText = findViewById(R.id.phoneText);
        oldPinInput = findViewById(R.id.oldPinInput);
        newPinInput = findViewById(R.id.newPinInput);
        confirmPinInput = findViewById(R.id.confirmPinInput);
        oldPasswordInput = findViewById(R.id.oldPasswordInput);
        newPasswordInput = findViewById(R.id.newPasswordInput);
        confirmPasswordInput = findViewById(R.id.confirmPasswordInput);
        logoutUrl = ListScreen.apiUrl(logout());
        // Arguments come in key, field order. send reads them two at a time, so a dropped argument
        // would shift every later pair.
        findViewById(R.id.changePinButton).setOnClickListener(view -> send(changePin(), 0,
                "old_pin", oldPinInput, "new_pin", newPinInput, "confirm_pin", confirmPinInput));
        findViewById(R.id.changePasswordButton).setOnClickListener(view -> send(changePassword(), 2,
                "old_password", oldPasswordInput, "new_password", newPasswordInput, "confirm_password", confirmPasswordInput));
        // Mode 4 sends whatever text the displayed name and phone fields hold at click time.
        findViewById(R.id.updateButton).setOnClickListener(view -> send(update(), 4, "name", nameText, "phone", phoneText));
        findViewById(R.id.logoutButton).setOnClickListener(view -> {
            loading.show();
            // run() is called directly, on the click's thread.
            new ProfileTask(this, 0).run();
        });
        // With no fields, send chooses GET with a null body; mode 8 takes the answer and mode 9
        // the error.
        send(profile(), 8);
    }

    /**
     * Shows loading and sends a request with the stored token to the endpoint: a GET without
     * fields, else a POST of each key with its field's text. The answer goes to the handler's mode,
     * an error to mode + 1.
     */
    private void send(String endpoint, int mode, Object... fields) {
        HashMap<String, String> body = new HashMap<>();
        // Reads the varargs as pairs: even indexes are keys cast to String, and odd ones are
        // EditText fields. Example: six arguments give three map entries. An odd count throws
        // ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException, in both
        // cases before loading shows or any request is sent.
        for (int index = 0; index < fields.length; index += 2) {
            // A repeated key keeps the last field's text, since HashMap.put overwrites the earlier
            // value.
            body.put((String) fields[index], InputText.getText((EditText) fields[index + 1]));
        }
        loading.show();
        Volley.newRequestQueue(this).add(new AuthorizedRequest(prefs, fields.length == 0 ? Request.Method.GET : Request.Method.POST, ListScreen.apiUrl(endpoint),
                fields.length == 0 ? null : new JSONObject(body), new ProfileResponseHandler(this, mode), new ProfileResponseHandler(this, mode + 1)));
    }

    public void showErrors(JSONObject json) {
        // Loading closes first, so it is gone even when the errors object holds neither key.
        loading.dismiss();
        // Needs an errors object in the answer: optJSONObject yields null when it is absent or not
        // an object, and the has call below would then throw.
        JSONObject errors = json.optJSONObject("errors");
        // Only the name and phone keys are read; any other key in errors is left unshown here.
        if (errors.has("name")) {
            nameText.setError(errors.optString("name"));
        }
        if (errors.has("phone")) {
            phoneText.setError(errors.optString("phone"));
        }
    }

    private native String profile();

    private native String changePin();

    private native String changePassword();

    private native String update();

    private native String logout();
}
