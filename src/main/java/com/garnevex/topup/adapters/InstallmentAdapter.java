/*
 * Lists Installment records in installment_item rows, with bill number, amount and last date as
 * labelled text and a status badge. The badge is set only for the status strings "unpaid" and
 * "paid", which show as a red "Pay" or a green "Paid" pill on round_background. Rows are built
 * from the list given to the constructor, and the activity serves as the context for inflating and
 * for colour lookups.
 */
package com.garnevex.topup.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garnevex.topup.R;
import com.garnevex.topup.model.Installment;
import com.garnevex.topup.screens.InstallmentsActivity;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerHolder;

import java.util.ArrayList;

public class InstallmentAdapter extends RecyclerAdapter {
    public final ArrayList items;
    public final InstallmentsActivity activity;

    public InstallmentAdapter(InstallmentsActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.installment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        Installment item = (Installment) items.get(position);

        h.billNoView.setText("Bill No: #" + item.loanId);
        h.amountView.setText("Amount: " + item.number);
        h.lastDateView.setText("Last Date: " + item.dueDate);

        // Matching is exact and case-sensitive, so a status such as "Paid" or any other value
        // changes nothing, and a recycled holder keeps the badge of the item it showed before. A
        // null status throws NullPointerException, as any switch on a null String does.
        switch (item.status) {
            case "unpaid":
                h.statusView.setText("Pay");
                h.statusView.setBackgroundResource(R.drawable.round_background);
                h.statusView.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
                break;
            case "paid":
                h.statusView.setText("Paid");
                h.statusView.setBackgroundResource(R.drawable.round_background);
                h.statusView.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.green));
                break;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerHolder {
        public final TextView billNoView,amountView, lastDateView, statusView;

        public ViewHolder(View v) {
            super(v);

            billNoView = v.findViewById(R.id.billNoView);
            amountView = v.findViewById(R.id.amountView);
            lastDateView = v.findViewById(R.id.lastDateView);
            statusView = v.findViewById(R.id.statusView);
        }
    }
}
