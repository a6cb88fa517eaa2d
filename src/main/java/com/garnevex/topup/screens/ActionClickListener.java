/*
 * Serves two screens through one click listener, with mode choosing the path. Mode 0 checks a
 * six-character PIN typed in a dialog and sends a payment request for a PayBill screen. Any other
 * mode marks one RelativeLayout option as selected on a LoanActivity screen. The untyped
 * constructor slots are cast differently per mode, so each caller must pass the types its mode
 * expects, or the click fails with ClassCastException. In mode 0 a successful reply goes to
 * PaymentResponseHandler and an error goes to PayBillResponseHandler in mode 0.
 */
package com.garnevex.topup.screens;

import android.app.Dialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.garnevex.topup.R;
import com.garnevex.topup.extras.InputText;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;
    /**
     * Mode 0: the PIN EditText. Other modes: a one-slot RelativeLayout array that holds the
     * current selection.
     */
    public final Object primaryView;
    /**
     * Mode 0: the phone number String. Other modes: the RelativeLayout that was clicked.
     */
    public final Object secondaryView;
    /**
     * Mode 0: the amount String. Other modes: the TextView whose text becomes the selection.
     */
    public final Object thirdView;
    /**
     * Mode 0: the operator code String. Other modes: a one-slot String array that receives the
     * selected text.
     */
    public final Serializable payload;
    /**
     * Mode 0: the PIN Dialog, passed on to the success handler. Other modes: a TextView that
     * mirrors the selected text.
     */
    public final KeyEvent.Callback target;

    public ActionClickListener(AppCompatActivity activity, Object primaryView, Object secondaryView, Object thirdView, Serializable payload, KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.thirdView = thirdView;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                String number = (String) secondaryView;
                String amount = (String) thirdView;
                String operator = (String) payload;
                PayBill bill = (PayBill) activity;
                EditText pinInput = (EditText) primaryView;
                String pin = InputText.getText(pinInput);
                // Only the length is checked, so any six characters pass. On failure the error is
                // set on the field and focus moves there, and the dialog stays open.
                if (pin.length() != 6) {
                    pinInput.setError("\u09ec \u09b8\u0982\u0996\u09cd\u09af\u09be\u09b0 \u09aa\u09bf\u09a8 \u09a6\u09bf\u09a8");
                    pinInput.requestFocus();
                } else {
                    // Loading is shown before the URL check, so the empty-URL branch and the JSON
                    // failure must both dismiss it again.
                    bill.loading.show();
                    String apiUrl = bill.paymentApiUrl;
                    // A null or whitespace-only URL never reaches Volley.
                    if (apiUrl != null && !apiUrl.trim().isEmpty()) {
                        JSONObject requestBody = new JSONObject();

                        try {
                            requestBody.put("operator", operator);
                            requestBody.put("number", number);
                            requestBody.put("amount", amount);
                            requestBody.put("pin", pin);
                        } catch (JSONException e) {
                            bill.loading.dismiss();
                            Log.e("PayBill", "Unable to create payment request", e);
                            Toast.makeText(bill, "Request \u09a4\u09c8\u09b0\u09bf \u0995\u09b0\u09be \u09af\u09be\u09df\u09a8\u09bf", 0).show();
                            return;
                        }

                        // The success handler receives the PIN dialog and input so it can act on
                        // them. Errors go to PayBillResponseHandler in mode 0, which dismisses
                        // loading and shows the server message.
                        Request<JSONObject> payRequest = new PaymentRequest(bill, bill.paymentApiUrl, requestBody, new PaymentResponseHandler(bill, (Dialog) target, amount, pinInput), new PayBillResponseHandler(bill, 0));
                        payRequest.setRetryPolicy(new DefaultRetryPolicy(10000));
                        // Each click creates a new RequestQueue instead of reusing one.
                        Volley.newRequestQueue(bill).add(payRequest);
                    } else {
                        bill.loading.dismiss();
                        Toast.makeText(bill, "Payment API URL \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf", 1).show();
                    }
                }

                return;
            }
            default: {
                LoanActivity loanActivity = (LoanActivity) activity;
                // The array's only slot holds the currently selected layout.
                RelativeLayout[] selectedHolder = (RelativeLayout[]) primaryView;
                // previous is null before the first pick, so at that point only the clicked option
                // gets styled.
                RelativeLayout previous = selectedHolder[0];
                RelativeLayout clicked = (RelativeLayout) secondaryView;
                // Clicking the option that is already selected does nothing, so the stored text
                // and the target are not rewritten.
                if (previous != clicked) {
                    if (previous != null) {
                        previous.setBackgroundResource(R.drawable.option_unselected);
                        ((TextView) previous.getChildAt(0)).setTextColor(ContextCompat.getColor(loanActivity, R.color.option_text));
                    }

                    clicked.setBackgroundResource(R.drawable.option_selected);
                    int selectedColor = ContextCompat.getColor(loanActivity, R.color.option_text_selected);
                    // The layout is styled through secondaryView but its text is read from
                    // thirdView, so callers must pass the label that belongs to that layout.
                    TextView label = (TextView) thirdView;
                    label.setTextColor(selectedColor);
                    String text = label.getText().toString().trim();
                    ((String[]) payload)[0] = text;
                    ((TextView) target).setText(text);
                    // The new layout is stored last so that the next click can restore its
                    // unselected style.
                    selectedHolder[0] = clicked;
                }

                return;
            }
        }
    }
}
