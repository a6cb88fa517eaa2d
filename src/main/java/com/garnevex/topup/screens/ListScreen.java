/*
 * Base for the list screens. onCreate creates the ResponseMsg dialog, the Loading dialog and the
 * preferences. A subclass then sets its layout, calls showList and starts fetch with a URL from
 * apiUrl and an ItemParser. fetch sends an AuthorizedRequest and, on a good answer, rebuilds the
 * shared item list and notifies the adapter.
 */
package com.garnevex.topup.screens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.garnevex.topup.extras.Loading;
import com.garnevex.topup.extras.ResponseMsg;
import com.garnevex.topup.extras.SharedPreferenceManager;
import com.garnevex.topup.utils.Base;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import recyclerview.RecyclerAdapter;

/**
 * A screen that loads a list from the server with the stored token. Errors go to
 * RequestErrorListener: a 401 opens the ResponseMsg dialog, anything else shows its message.
 */
public abstract class ListScreen extends AppCompatActivity {
    public ResponseMsg responseMsg;
    public Loading loading;
    public SharedPreferenceManager prefs;

    /**
     * Turns one entry of the answer's "data" array into its model.
     */
    public interface ItemParser {
        Object parse(JSONObject item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        responseMsg = new ResponseMsg(this);
        loading = new Loading(this);
        prefs = new SharedPreferenceManager(this);
    }

    /**
     * Shows the adapter's rows, one under the other, in the RecyclerView with the given id.
     */
    public RecyclerView showList(int listId, RecyclerAdapter adapter) {
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        return list;
    }

    /**
     * Builds an endpoint URL from a native value of three colon-separated parts, or null.
     */
    public static String apiUrl(String nativeValue) {
        // "a:b:c" gives Base.decode("a", "b") followed by "c"; a value of two or four parts gives
        // null.
        String[] parts = nativeValue.split(":");
        return parts.length == 3 ? Base.decode(parts[0], parts[1]) + parts[2] : null;
    }

    /**
     * Refills items from the answer's "data" array and tells the adapter. A false status leaves
     * the list as it was.
     */
    public void fetch(String url, ArrayList items, RecyclerAdapter adapter, ItemParser parser) {
        // The success handler dismisses the spinner; RequestErrorListener gets this screen for the
        // error path.
        loading.show();
        AuthorizedRequest request = new AuthorizedRequest(prefs, Request.Method.GET, url, null, json -> {
            loading.dismiss();
            JSONArray data = json.optJSONArray("data");
            // Only a true status with a data array replaces the rows; any other answer keeps the
            // old rows on screen.
            if (json.optBoolean("status") && data != null) {
                // Cleared in place, because the adapter holds this same list.
                items.clear();
                for (int index = 0; index < data.length(); index++) {
                    items.add(parser.parse(data.optJSONObject(index)));
                }
                adapter.notifyDataSetChanged();
            }
        }, new RequestErrorListener(this));
        // Skips Volley's response cache, so every fetch goes to the network.
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }
}
