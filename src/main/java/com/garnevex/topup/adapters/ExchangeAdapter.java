/*
 * Shows each ExchangeRates entry of rates as one exchange_item view holding a flag image and three
 * texts. onCreateViewHolder inflates the layout and wraps it in the nested ViewHolder, which looks
 * up its four views once. onBindViewHolder then only copies the entry's fields into those views.
 * No constructor takes the data, so callers assign the public fields.
 */
package com.garnevex.topup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garnevex.topup.R;
import com.garnevex.topup.model.ExchangeRates;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerHolder;

import java.util.ArrayList;

/**
 * One page per exchange rate: flag, currency name, rate and percent. rates and context must be
 * set before the pager asks for pages.
 */
public class ExchangeAdapter extends RecyclerAdapter {
    public ArrayList<ExchangeRates> rates;
    public Context context;

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.exchange_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        ExchangeRates rate = rates.get(position);
        // Glide fetches and decodes the flag off the main thread and sets it on flagView when it
        // is ready, with the request tied to context's lifecycle.
        Glide.with(context).load(rate.flag).into(h.flagView);
        h.nameView.setText(rate.currencyName);
        h.rateView.setText(rate.exchangeRate);
        h.percentView.setText(rate.percentRate);
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    /**
     * The views are found once per inflated view, so recycled rows skip the findViewById lookups.
     * Each id must exist in exchange_item, or that field is null.
     */
    public static class ViewHolder extends RecyclerHolder {
        public final ImageView flagView;
        public final TextView nameView, rateView, percentView;

        public ViewHolder(View v) {
            super(v);
            flagView = v.findViewById(R.id.flagView);
            nameView = v.findViewById(R.id.currencyNameView);
            rateView = v.findViewById(R.id.rateView);
            percentView = v.findViewById(R.id.percentView);
        }
    }
}
