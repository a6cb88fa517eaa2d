package com.garnevex.topup.screens;

import org.json.JSONObject;

import volley.ErrorListener;
import volley.SuccessListener;

/**
 * The recharge payment: a JSON POST with the stored token.
 */
class PaymentRequest extends AuthorizedRequest {
    public PaymentRequest(PayBill bill, String url, JSONObject body, SuccessListener listener, ErrorListener errorListener) {
        super(bill.prefs, 1, url, body, listener, errorListener);
    }
}
