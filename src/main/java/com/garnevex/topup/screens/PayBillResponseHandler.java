/*
 * Handles Volley results for the PayBill screen. In onErrorResponse, mode 0 reports payment
 * failures and any other mode reports operator-list failures. onResponse ignores mode: it parses
 * the operator list into bill.operators and refreshes operatorAdapter. Every path in both methods
 * ends by dismissing bill.loading.
 */
package com.garnevex.topup.screens;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garnevex.topup.adapters.PayBillAdapter;
import com.garnevex.topup.model.PayBillModel;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PayBillResponseHandler implements Response.ErrorListener, Response.Listener<JSONObject>, PayBillAdapter.OnPayBillClick {
    public final int mode;
    public final PayBill bill;

    public PayBillResponseHandler(PayBill bill, int mode) {
        this.mode = mode;
        this.bill = bill;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        final PayBill bill = this.bill;
        switch (mode) {
            case 0: {
                Log.e("PayBill", "Payment API error", error);
                NetworkResponse response = error.networkResponse;
                String messageText = "Network error";
                byte[] responseBody;
                // The body is parsed only when the response carries data. Otherwise Volley's own
                // message is used if there is one, and "Network error" if not.
                if (response != null && (responseBody = response.data) != null) {
                    try {
                        String body = new String(responseBody, StandardCharsets.UTF_8);
                        JSONObject json = new JSONObject(body);
                        // message comes first and errors is the fallback. errors is read as a
                        // string even when it is an object or array, and "Network error" is used
                        // when both are absent.
                        messageText = json.optString("message", json.optString("errors", "Network error"));
                    } catch (JSONException e) {
                        // If the body is not JSON, the text stays "Network error".
                        Log.e("PayBill", "Unable to parse error response", e);
                    }
                } else if (error.getMessage() != null) {
                    messageText = error.getMessage();
                }

                bill.loading.dismiss();
                Toast.makeText(bill, messageText, 1).show();
                return;
            }
            default: {
                Log.e("PayBill", "Operator API error", error);
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    String messageText = "An error occurred.";

                    // The broad catch also covers a body with no data, so the generic message is
                    // kept.
                    try {
                        String body = new String(response.data, StandardCharsets.UTF_8);
                        messageText = new JSONObject(body).optString("message", "An error occurred.");
                    } catch (Exception e) {
                        // Keep the generic message if response parsing fails.
                    }

                    // A 401 opens the responseMsg dialog with the same text for both messages and
                    // passes it the screen and the loading dialog. Other statuses only show a
                    // toast.
                    if (response.statusCode == 401) {
                        bill.responseMsg.show();
                        bill.responseMsg.setMessages(messageText, messageText);
                        bill.responseMsg.setup(bill, bill.loading);
                    } else {
                        Toast.makeText(bill, "Error: " + messageText, 0).show();
                    }
                } else {
                    Toast.makeText(bill, "Network error: " + error.getMessage(), 0).show();
                }

                bill.loading.dismiss();
                return;
            }
        }
    }

    @Override
    public void onResponse(JSONObject responseJson) {

        final PayBill bill = this.bill;
        try {
            boolean status = responseJson.optBoolean("status", false);
            // The list is emptied first, for both outcomes, but operatorAdapter is notified only
            // on the true path.
            bill.operators.clear();

            if (status) {
                // data may be an array of operators or an object of operators. Any other type adds
                // nothing, and the empty-list toast then shows.
                Object data = responseJson.opt("data");
                if (data instanceof JSONArray) {
                    JSONArray array = (JSONArray) data;

                    for (int index = 0; index < array.length(); index++) {
                        JSONObject item = array.optJSONObject(index);
                        // Array entries are kept only when they are objects with an id above 0.
                        if (item != null && item.optInt("id", -1) > 0) {
                            PayBillModel model = new PayBillModel();
                            // logo goes into billNumber and name into amount, with "Global
                            // operator" when name is missing. The id itself is not stored.
                            model.billNumber = item.optString("logo", "");
                            model.amount = item.optString("name", "Global operator");
                            bill.operators.add(model);
                        }
                    }
                } else if (data instanceof JSONObject) {
                    JSONObject object = (JSONObject) data;
                    Iterator<String> keys = object.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        JSONObject item = object.optJSONObject(key);
                        if (item == null) {
                            continue;
                        }

                        // Fall back to the entry's key when it carries no usable id.
                        int id = item.optInt("id", -1);
                        // Example: key "12" with no id field gives id 12 and the entry is kept,
                        // while key "abc" gives -1 and the entry is skipped.
                        if (id <= 0) {
                            try {
                                id = Integer.parseInt(key);
                            } catch (NumberFormatException e) {
                                id = -1;
                            }
                        }

                        if (id > 0) {
                            PayBillModel model = new PayBillModel();
                            model.billNumber = item.optString("logo", "");
                            model.amount = item.optString("name", "Global operator");
                            bill.operators.add(model);
                        }
                    }
                }

                bill.operatorAdapter.notifyDataSetChanged();
                if (bill.operators.isEmpty()) {
                    Toast.makeText(bill, "\u0995\u09cb\u09a8\u09cb Global operator \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf", 1).show();
                }
            } else {
                String message = responseJson.optString("message", "Operator load \u0995\u09b0\u09be \u09af\u09be\u09df\u09a8\u09bf");
                Toast.makeText(bill, message, 1).show();
            }
        } catch (Exception e) {
            // Any exception in the parsing or UI steps above leads to this one generic toast, and
            // finally still dismisses loading.
            Log.e("PayBill", "Operator response parsing failed", e);
            Toast.makeText(bill, "Server response \u09b8\u09a0\u09bf\u0995 \u09a8\u09df", 1).show();
        } finally {
            bill.loading.dismiss();
        }
    }
}
