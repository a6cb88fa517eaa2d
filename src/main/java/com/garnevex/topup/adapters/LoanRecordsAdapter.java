/*
 * Lists LoanRecords in loan_records_item rows, writing balance, loan type, a date/amount pair,
 * status and id into text views. The loanType field decides two things: whether the action view is
 * shown with a LoanActionClickListener, and which label and tint the status badge gets. The badge
 * is first filled with the raw loanType and then overwritten for the four known values.
 */
package com.garnevex.topup.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garnevex.topup.R;
import com.garnevex.topup.model.LoanRecords;
import com.garnevex.topup.screens.LoanRecordsActivity;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerHolder;

import java.util.ArrayList;

public class LoanRecordsAdapter extends RecyclerAdapter {
    public final ArrayList items;
    public final LoanRecordsActivity activity;

    public LoanRecordsAdapter(LoanRecordsActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.loan_records_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        LoanRecords item = (LoanRecords) items.get(position);

        // Concatenating with an empty string yields a String, so the CharSequence overload of
        // setText is used whatever type the field has.
        h.amountView.setText(""+item.balance);
        // This raw text stays only when loanType matches none of the switch cases below.
        h.statusView.setText(item.loanType);
        h.periodView.setText(item.createdAt + "/" + item.amount);
        h.purposeView.setText(item.status);
        h.loanIdView.setText("" + item.id);


        // This test ignores case but the switch below does not, so a loanType of "Accepted" shows
        // the action view yet keeps the raw text and the previous tint. A null loanType throws
        // NullPointerException here.
        if (item.loanType.equalsIgnoreCase("accepted") || item.loanType.equalsIgnoreCase("closed")){
            TextView actionView = h.actionView;
            // Other types hide it again, so a recycled holder shows it only for these two.
            actionView.setVisibility(View.VISIBLE);
            // A fresh listener is made on each bind, and it receives only the adapter, not the
            // item or its position.
            actionView.setOnClickListener(new LoanActionClickListener(this));
        } else {
            h.actionView.setVisibility(View.GONE);
        }

        TextView headerView = h.statusView;
        // For example, "pending" becomes a charcoal grey "Pending" pill. Values outside these four
        // keep the text set above and whatever tint the recycled view had.
        switch (item.loanType) {
            case "accepted":
                headerView.setText("Accepted");
                headerView.setBackgroundResource(R.drawable.round_background);
                headerView.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.green));
                break;
            case "rejected":
                headerView.setText("Rejected");
                headerView.setBackgroundResource(R.drawable.round_background);
                headerView.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
                break;
            case "pending":
                headerView.setText("Pending");
                headerView.setBackgroundResource(R.drawable.round_background);
                headerView.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.charcoal_grey));
                break;
            case "closed":
                headerView.setText("Loan Closed");
                headerView.setBackgroundResource(R.drawable.round_background);
                headerView.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.black));
                break;
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerHolder {
        public TextView purposeView, amountView, loanIdView, periodView, statusView, actionView;


        public ViewHolder(View v) {
            super(v);

            loanIdView = v.findViewById(R.id.loanIdView);
            periodView = v.findViewById(R.id.periodView);
            statusView = v.findViewById(R.id.loanStatusView);
            purposeView = v.findViewById(R.id.purposeView);
            amountView = v.findViewById(R.id.loanAmountView);
            actionView = v.findViewById(R.id.actionView);
        }
    }
}
