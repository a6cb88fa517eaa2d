/*
 * Shows each MBankingModel in the list as a logo tile from the item_squre_home layout, loaded with
 * Glide. Each tile gets a click listener built from this adapter, the bound model and the tag 1.
 * The list and context come in through the constructor, and the row count always equals the list's
 * size.
 */
package com.garnevex.topup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garnevex.topup.R;
import com.garnevex.topup.model.MBankingModel;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerHolder;

import java.util.ArrayList;

public class HomeMobileBankingAdapter extends RecyclerAdapter {
    public final ArrayList items;
    public final Context context;

    public interface OnMBankingClick {
    }

    public final com.garnevex.topup.fragments.HomeErrorHandler listener;
    public HomeMobileBankingAdapter(Context context, ArrayList items, com.garnevex.topup.fragments.HomeErrorHandler listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the parent with attach set to false lets the layout params come from the
        // RecyclerView while leaving the attaching to it.
        View view = inflater.inflate(R.layout.item_squre_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        MBankingModel item = (MBankingModel) items.get(position);

        // item.logo is the image source handed to Glide. Glide replaces any earlier load on a
        // recycled holder's image view.
        Glide.with(context).load(item.logo).into(h.image);

        // A new listener is made on every bind, so a recycled holder points at the model now shown
        // at its position.
        h.itemView.setOnClickListener(new ItemClickListener(this, item, 1));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerHolder {
        public final ImageView image;

        public ViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
        }
    }
}
