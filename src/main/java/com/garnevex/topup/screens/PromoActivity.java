/*
 * Lists promos. The adapter gets the items list and a PromoListener for taps, and ListScreen.fetch
 * gets the same list, the promos endpoint URL and a mapper from each JSON object of the answer to
 * a Promo.
 */
package com.garnevex.topup.screens;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevex.topup.R;
import com.garnevex.topup.adapters.PromoAdapter;
import com.garnevex.topup.model.Promo;

import java.util.ArrayList;

/**
 * Lists the promos; tapping one copies its code.
 */
public class PromoActivity extends ListScreen {
    public RecyclerView promoList;
    public PromoAdapter adapter;
    public ArrayList<Promo> items = new ArrayList<>();

    static {
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        // The listener is built with this activity, which it uses for the clipboard service and
        // for its toast.
        adapter = new PromoAdapter(this, items, new PromoListener(this));
        promoList = showList(R.id.promoList, adapter);
        fetch(apiUrl(promos()), items, adapter, item -> {
            Promo promo = new Promo();
            promo.id = item.optInt("id");
            promo.code = item.optString("code");
            // Missing keys give the org.json defaults: 0 for id, NaN for discount, and an empty
            // string for every text field.
            promo.discount = item.optDouble("discount");
            promo.imageUrl = item.optString("image_url");
            promo.validUntil = item.optString("valid_until");
            promo.description = item.optString("description");
            promo.title = item.optString("title");
            return promo;
        });
    }

    private native String promos();
}
