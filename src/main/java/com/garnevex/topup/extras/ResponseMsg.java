/*
 * Dialog built from response_msg; the constructor looks up the title, text and button once, and
 * setMessages fills them. setup or setDismissAction then picks the button's action. Each one sets
 * a new click listener, so the later call wins.
 */
package com.garnevex.topup.extras;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.garnevex.topup.R;
import com.garnevex.topup.auth.LoginActivity;

/**
 * A message dialog with a title, a message and one button. After setup() the button ends the
 * session and returns to login; after setDismissAction() it only closes the dialog.
 */
public class ResponseMsg extends Dialog {
    public final TextView titleView, messageView;
    public final Button button;

    public ResponseMsg(Context context) {
        super(context);
        setContentView(R.layout.response_msg);
        titleView = findViewById(R.id.msgTitle);
        messageView = findViewById(R.id.msgText);
        button = findViewById(R.id.msgButton);
    }

    public void setMessages(String title, String message) {
        titleView.setText(title);
        messageView.setText(message);
    }

    public void setup(Activity activity, Loading loading) {
        button.setOnClickListener(view -> {
            // Closes both dialogs before leaving, then removes the stored token so the user is
            // signed out.
            dismiss();
            loading.dismiss();
            new SharedPreferenceManager(activity).editor.remove("auth_token").apply();
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK drops every screen of the task, so back from login cannot
            // reach the screens left behind.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        });
    }

    public void setDismissAction() {
        button.setOnClickListener(view -> dismiss());
    }
}
