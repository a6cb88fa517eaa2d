/*
 * Creates holders from the square_item layout and nothing more: onBindViewHolder and getItemCount
 * throw NullPointerException on every call. The holder keeps no child view references, and
 * OnOperatorClick declares no methods.
 */
package com.garnevex.topup.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garnevex.topup.R;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerHolder;

public class OperatorAdapter extends RecyclerAdapter {

    public interface OnOperatorClick {
    }


    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, since the adapter has no context field.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.square_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        ImageView image = view.findViewById(R.id.image);
        TextView title = view.findViewById(R.id.title);
        LinearLayout select = view.findViewById(R.id.select);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        throw new NullPointerException();
    }

    @Override
    public int getItemCount() {
        throw new NullPointerException();
    }

    /**
     * An empty holder, so any child view must be found again from itemView.
     */
    public static class ViewHolder extends RecyclerHolder {

        public ViewHolder(View v) {
            super(v);
        }
    }
}
