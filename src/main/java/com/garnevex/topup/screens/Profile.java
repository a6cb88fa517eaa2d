package com.garnevex.topup.screens;

import android.widget.EditText;
import android.widget.ImageView;

import com.garnevex.topup.extras.Loading;
import com.garnevex.topup.extras.ResponseMsg;
import com.garnevex.topup.extras.SharedPreferenceManager;

import org.json.JSONObject;

import appcompat.BaseActivity;

// SKELETON: completed in the Profile issue.
public class Profile extends BaseActivity {
    public Loading loading;
    public ResponseMsg responseMsg;
    public SharedPreferenceManager prefs;
    public EditText nameText, phoneText;
    public ImageView avatarView;
    public EditText oldPinInput, newPinInput, confirmPinInput;
    public EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    public String logoutUrl;

    public void showErrors(JSONObject json) {
    }
}
