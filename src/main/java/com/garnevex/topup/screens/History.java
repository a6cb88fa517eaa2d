/*
 * Shows the transaction history screen. onCreate sets up the edge-to-edge window, builds the
 * request URL from a native string, and connects a RecyclerView to the shared items list. Each
 * onResume shows loading and sends a new authenticated GET, and the response handler refills
 * items. The static block loads native-lib before histories() is called. apiUrl stays null when
 * the native string does not split into exactly three parts.
 */
package com.garnevex.topup.screens;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.garnevex.topup.R;
import com.garnevex.topup.adapters.HistoryAdapter;
import com.garnevex.topup.extras.InsetsListener;
import com.garnevex.topup.model.HistoryItem;
import com.garnevex.topup.utils.Base;

import java.util.ArrayList;

import org.json.JSONObject;

public class History extends ListScreen {
    public static final int DEFAULT_CODE;

    public RecyclerView historyList;
    public HistoryAdapter historyAdapter;
    public ArrayList<HistoryItem> items;
    public String apiUrl;

    static {
        DEFAULT_CODE = 0;
        // This must run before histories() is called in onCreate, or the native method cannot be
        // linked.
        System.loadLibrary("native-lib");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        Window window = getWindow();
        View currentView = getWindow().getDecorView();
        SoftwareKeyboardControllerCompat keyboardController = new SoftwareKeyboardControllerCompat(currentView);

        // Pick the insets controller that matches the running API level.
        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsetsControllerCompat.Impl wic;
        if (sdkInt >= 30) {
            WindowInsetsControllerCompat.Impl30 controller = new WindowInsetsControllerCompat.Impl30(window.getInsetsController(), keyboardController);
            wic = controller;
            controller.window = window;
        } else {
            wic = sdkInt >= 26 ? new WindowInsetsControllerCompat.Impl26(window, keyboardController) : new WindowInsetsControllerCompat.Impl23(window, keyboardController);
        }

        // false asks for light status bar icons, which suit a dark bar.
        wic.setAppearanceLightStatusBars(false);
        setContentView(R.layout.fragment_history);
        // Edge-to-edge lets content draw under the system bars, so InsetsListener applies the
        // insets to the container.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.historyContainer), new InsetsListener());

        // The native value is split into parts that build the history URL.
        String[] apiParts = histories().split(":");
        if (apiParts.length == 3) {
            // Parts 0 and 1 go to Base.decode, and part 2 is appended unchanged.
            apiUrl = Base.decode(apiParts[0], apiParts[1]) + apiParts[2];
        }
        historyList = findViewById(R.id.historyList);
        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));
        // The adapter holds this same list object, so the response handler clears and refills it
        // in place and then notifies the adapter.
        items = new ArrayList<>();
        historyAdapter = new HistoryAdapter(this, items);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        historyList.setLayoutManager(llm);
        historyList.setAdapter(historyAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs each time the screen returns, so the list reloads every time. The success
        // handler dismisses loading through a delayed task, and errors go to RequestErrorListener.
        loading.show();
        Request<JSONObject> request = new HistoryRequest(this, apiUrl, new HistoryResponseHandler(this), new RequestErrorListener(this));
        // Caching is off for this request and the new queue's cache is cleared as well, so results
        // come from the server.
        request.setShouldCache(false);
        RequestQueue queue = Volley.newRequestQueue(this);
        request.setRetryPolicy(new DefaultRetryPolicy(10000));
        queue.add(request);
        queue.getCache().clear();
    }

    private native String histories();
}
