/*
 * Lists MobileGateway entries in online_gateway_item rows, each with an image loaded by Glide plus
 * a title, subtitle and detail line. Each row also gets a click listener built from this adapter,
 * the item and the tag 2. The OnGatewayOneMethod callback passed to the constructor is kept in a
 * public field beside the list and context.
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
import com.garnevex.topup.model.MobileGateway;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerHolder;

import java.util.ArrayList;

public class MobileGatewayAdapter extends RecyclerAdapter {
    public final ArrayList items;
    public final Context context;

    public interface OnGatewayOneMethod {
        void onGatewayClick(MobileGateway model);
    }

    public final OnGatewayOneMethod listener;

    public MobileGatewayAdapter(Context context, ArrayList items, OnGatewayOneMethod listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.online_gateway_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        MobileGateway item = (MobileGateway) items.get(position);

        // Glide takes item.apiKey as the image model and replaces any earlier load on the recycled
        // logo view.
        Glide.with(context).load(item.apiKey).into(h.logoView);

        h.titleView.setText(item.name);
        h.subtitleView.setText(item.url);
        h.detailView.setText(item.code);

        // A new listener on each bind ties the row to the item it now shows, not the one a
        // recycled holder showed before.
        h.itemView.setOnClickListener(new ItemClickListener(this, item, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the four child views once per holder so binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerHolder {
        public final TextView titleView, detailView, subtitleView;
        public final ImageView logoView;

        public ViewHolder(View v) {
            super(v);

            titleView = v.findViewById(R.id.titleView);
            subtitleView = v.findViewById(R.id.subtitleView);
            detailView = v.findViewById(R.id.detailView);
            logoView = v.findViewById(R.id.logoView);
        }
    }
}
