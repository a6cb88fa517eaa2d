package com.garnevex.topup.screens;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import headers.HeaderUtils;
import toolbox.JsonApiRequest;
import volley.ErrorListener;
import volley.SuccessListener;

/**
 * The recharge payment: a JSON POST with the stored token.
 */
class PaymentRequest extends JsonApiRequest {
    public final PayBill bill;

    public PaymentRequest(PayBill bill, String url, JSONObject body, SuccessListener listener, ErrorListener errorListener) {
        super(1, url, body, listener, errorListener);
        this.bill = bill;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap<>();
        HeaderUtils.putAuthHeader(bill.prefs, new StringBuilder("Bearer "), headers, "Authorization");
        return headers;
    }
}
