/*
 * Binds a list of Users into RecyclerView rows, one inflated admin_item per entry. Each bound row
 * shows the user's id and gets an AdminMessageClickListener that carries this adapter and the row
 * position.
 */
package com.garnevex.topup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnevex.topup.R;
import com.garnevex.topup.model.Users;

import java.util.ArrayList;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerHolder;

/**
 * One admin_item row per agent; a tapped row opens the messages with that agent.
 */
public class AdminAdapter extends RecyclerAdapter {
    /**
     * Untyped list, so every entry must be a Users, because binding casts it.
     */
    public ArrayList items;
    public Context context;

    public AdminAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerHolder(LayoutInflater.from(context).inflate(R.layout.admin_item, parent, false));
    }

    /**
     * Casts the row's root view to TextView, so admin_item's root must be one; an id of 7 shows
     * "Agent #7". Each bind sets a new listener, which replaces the one left from the row's
     * earlier position.
     */
    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        ((TextView) holder.itemView).setText("Agent #" + ((Users) items.get(position)).id);
        holder.itemView.setOnClickListener(new AdminMessageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
