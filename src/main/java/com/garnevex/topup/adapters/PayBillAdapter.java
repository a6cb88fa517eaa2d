/*
 * Shows PayBillModel entries as square_item tiles, each with an icon loaded by Glide from
 * billNumber and a label from amount, and tracks one selected tile by index. Each bind builds a
 * rounded background whose fill, border width and colour, text colour, selected state and
 * elevation follow whether the row's position equals selectedPosition. Clicks go to a listener
 * built from this adapter, the holder and the tag 3. selectedPosition is a public field that other
 * code can set.
 */
package com.garnevex.topup.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garnevex.topup.R;
import com.garnevex.topup.model.PayBillModel;
import com.garnevex.topup.screens.PayBillResponseHandler;
import com.garnevex.topup.screens.PayBill;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerHolder;

import java.util.ArrayList;

public class PayBillAdapter extends RecyclerAdapter {
    /**
     * The colours are packed ARGB ints with a full 0xFF alpha, used directly by GradientDrawable
     * and setTextColor.
     */
    public static final int STROKE          = 0xFFDDDDDD;
    public static final int SELECTED_STROKE = 0xFF1565C0;
    public static final int SELECTED_BACKGROUND = 0xFFDDEAFE;
    public static final int TEXT            = 0xFF222222;

    public static final int SELECTED_TEXT   = 0xFF123B70;

    public final PayBill activity;
    public final ArrayList items;
    public final PayBillResponseHandler listener;
    /**
     * -1 matches no position, since positions start at 0, so no tile starts out selected.
     */
    public int selectedPosition = -1;

    public interface OnPayBillClick {
    }

    public PayBillAdapter(PayBill activity, ArrayList items, PayBillResponseHandler listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.square_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;

        PayBillModel operator = (PayBillModel) items.get(position);

        h.labelView.setText(operator.amount);
        Glide.with(activity).load(operator.billNumber).into(h.iconView);

        boolean selected = (position == selectedPosition);

        // A new drawable on each bind keeps rows from sharing one mutable background.
        GradientDrawable bg = new GradientDrawable();
        // Sizes are dp values times the density. At density 2.0 the corner is 20 px and the border
        // is 4 px when selected, 2 px otherwise. At 0.75 the 1 dp border truncates to 0, and
        // Math.max raises it to 1.
        float dp = activity.getResources().getDisplayMetrics().density;

        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(10f * dp);

        if (selected) {
            bg.setColor(SELECTED_BACKGROUND);
            bg.setStroke(Math.max(1, (int) (2f * dp)), SELECTED_STROKE);
        } else {
            bg.setColor(Color.WHITE);
            bg.setStroke(Math.max(1, (int) (1f * dp)), STROKE);
        }

        h.containerView.setBackground(bg);
        h.labelView.setTextColor(selected ? SELECTED_TEXT : TEXT);

        h.containerView.setSelected(selected);
        h.itemView.setSelected(selected);

        float elevation = (selected ? 3f : 0f) * dp;
        h.containerView.setElevation(elevation);

        h.itemView.setOnClickListener(new ItemClickListener(this, h, 3));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerHolder {
        public final TextView labelView;
        public final ImageView iconView;
        public final LinearLayout containerView;

        public ViewHolder(View v) {
            super(v);
            iconView = v.findViewById(R.id.image);
            labelView = v.findViewById(R.id.title);
            containerView = v.findViewById(R.id.select);
        }
    }
}
