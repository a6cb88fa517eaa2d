/*
 * Turns the history JSON into HistoryItem objects in the History screen's shared items list and
 * refreshes its adapter. It then posts a DelayedRunnable 100 ms later, on both the success path
 * and the exception path.
 */
package com.garnevex.topup.screens;

import android.os.Handler;

import com.android.volley.Response;
import com.garnevex.topup.model.HistoryItem;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HistoryResponseHandler implements Response.Listener<JSONObject> {
    public final History history;

    public HistoryResponseHandler(History history) {
        this.history = history;
    }

    @Override
    public final void onResponse(JSONObject responseJson) {
        History history = this.history;
        try {
            // The strict getters make any missing or mistyped field throw. Items are cleared only
            // after "data" is read, so a missing array keeps the old list, but a bad item leaves
            // the list partly refilled; the catch shows those items and closes loading.
            if (responseJson.getBoolean("status")) {
                JSONArray dataArray = responseJson.getJSONArray("data");
                history.items.clear();

                // Every item needs id, history_type, amount, status, created_at and a details
                // object. If any of these is missing, getX throws and the loop stops at that item.
                for (int index = 0; index < dataArray.length(); index++) {
                    JSONObject item = dataArray.getJSONObject(index);
                    int id = item.getInt("id");
                    String type = item.getString("history_type");
                    String amount = item.getString("amount");
                    String status = item.getString("status");
                    String date = item.getString("created_at");
                    HashMap<String, String> detailsMap = new HashMap<>();
                    JSONObject detailsJson = item.getJSONObject("details");
                    Iterator<String> keys = detailsJson.keys();

                    // Each details value is read with getString, so numbers and booleans are
                    // stored as their string form.
                    while (keys.hasNext()) {
                        String key = keys.next();
                        detailsMap.put(key, detailsJson.getString(key));
                    }

                    HistoryItem historyItem = new HistoryItem();
                    historyItem.id = id;
                    historyItem.historyType = type;
                    historyItem.amount = amount;
                    historyItem.status = status;
                    historyItem.createdAt = date;
                    historyItem.details = detailsMap;
                    history.items.add(historyItem);
                }

                // Only the true-status path notifies here; a false status leaves items and the
                // adapter unchanged.
                history.historyAdapter.notifyDataSetChanged();
            }

            // Posted when status is false too.
            new Handler().postDelayed(new DelayedRunnable(this), 100L);
        } catch (JSONException e) {
            e.printStackTrace();
            history.historyAdapter.notifyDataSetChanged();
            new Handler().postDelayed(new DelayedRunnable(this), 100L);
        }
    }
}
