/*
 * onCreate binds items to a MobileGatewayAdapter, with this activity as its click callback. It
 * then has ListScreen fetch the gateway endpoint and turn each entry into a MobileGateway. A click
 * comes back through onGatewayClick, which opens the gateway's url in a full-screen preview titled
 * with its name.
 */
package com.garnevex.topup.screens;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevex.topup.R;
import com.garnevex.topup.adapters.MobileGatewayAdapter;
import com.garnevex.topup.extras.preview;
import com.garnevex.topup.model.MobileGateway;

import java.util.ArrayList;

/**
 * Lists the payment gateways; a tapped gateway opens its page in a WebView dialog.
 */
public class AddBalanceActivity extends ListScreen implements MobileGatewayAdapter.OnGatewayOneMethod {
    public RecyclerView gatewayList;
    public MobileGatewayAdapter adapter;
    public ArrayList<MobileGateway> items = new ArrayList<>();

    static {
        // Loads the library behind the native gateways() value.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ListScreen's onCreate must run first, because fetch uses the loading dialog and prefs
        // that it creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_balance);
        adapter = new MobileGatewayAdapter(this, items, this);
        gatewayList = showList(R.id.gatewayList, adapter);
        fetch(apiUrl(gateways()), items, adapter, item -> {
            MobileGateway gateway = new MobileGateway();
            // Missing fields default to 0 or an empty string through optInt and optString.
            gateway.status = item.optInt("status");
            gateway.code = item.optString("code");
            gateway.name = item.optString("name");
            gateway.apiKey = item.optString("api_key");
            gateway.url = item.optString("url");
            return gateway;
        });
    }

    @Override
    public void onGatewayClick(MobileGateway model) {
        new preview(this, model.url, model.name).openWebView();
    }

    private native String gateways();
}
