/*
 * Builds the authorized POST that carries the recharge JSON body. The preferences are taken from
 * the PayBill screen so the stored token goes with the payment.
 */
package com.garnevex.topup.screens;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The recharge payment: a JSON POST with the stored token.
 */
class PaymentRequest extends AuthorizedRequest {
    public PaymentRequest(PayBill bill, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(bill.prefs, Request.Method.POST, url, body, listener, errorListener);
    }
}
