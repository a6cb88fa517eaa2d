/*
 * Binds HistoryItem entries into history_item rows of four texts. The History activity serves as
 * the inflation context. items is read on every count and bind, so changes to it show once the
 * adapter is notified. The nested ViewHolder resolves the four TextViews once per inflated row.
 */
package com.garnevex.topup.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garnevex.topup.R;
import com.garnevex.topup.model.HistoryItem;
import com.garnevex.topup.screens.History;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerHolder;

import java.util.ArrayList;

/**
 * One row per history entry: type, amount, status and date.
 */
public class HistoryAdapter extends RecyclerAdapter {
    public final History activity;
    /**
     * Only the reference is final; whoever holds the list may still change its contents.
     */
    public final ArrayList<HistoryItem> items;

    public HistoryAdapter(History activity, ArrayList<HistoryItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes this ViewHolder.
        ViewHolder h = (ViewHolder) holder;
        HistoryItem item = items.get(position);
        h.typeView.setText(item.historyType);
        h.amountView.setText(item.amount);
        h.statusView.setText(item.status);
        h.dateView.setText(item.createdAt);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerHolder {
        public final TextView typeView, amountView, statusView, dateView;

        public ViewHolder(View v) {
            super(v);
            typeView = v.findViewById(R.id.typeView);
            amountView = v.findViewById(R.id.amountView);
            statusView = v.findViewById(R.id.statusView);
            dateView = v.findViewById(R.id.dateView);
        }
    }
}
