/*
 * Reacts to the payment answer using state fixed at construction: the PayBill screen, the open PIN
 * dialog, the submitted amount and the PIN field, so one instance serves one submission. PayBill's
 * loading dialog is dismissed on every answer before the status is checked.
 */
package com.garnevex.topup.screens;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The recharge payment's answer: on success the PIN dialog closes, the message shows and the form
 * is cleared; otherwise the message marks the PIN field.
 */
public final class PaymentResponseHandler implements Response.Listener<JSONObject> {
    public final PayBill bill;
    public final Dialog dialog;
    public final String amount;
    public final EditText pinInput;

    public PaymentResponseHandler(PayBill bill, Dialog dialog, String amount, EditText pinInput) {
        this.bill = bill;
        this.dialog = dialog;
        this.amount = amount;
        this.pinInput = pinInput;
    }

    @Override
    public void onResponse(JSONObject json) {
        bill.loading.dismiss();
        // optBoolean is false when status is absent or not true, so such an answer takes the error
        // branch.
        if (json.optBoolean("status")) {
            dialog.dismiss();
            // Without a message key, the toast text is built from the amount, for example
            // "Recharge of 500 successful".
            Toast.makeText(bill, json.optString("message", "Recharge of " + amount + " successful"), Toast.LENGTH_LONG).show();
            bill.numberInput.setText("");
            bill.amountInput.setText("");
        } else {
            pinInput.setError(json.optString("message"));
            pinInput.requestFocus();
        }
    }
}
