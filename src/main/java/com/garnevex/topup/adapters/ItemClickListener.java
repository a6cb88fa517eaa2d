/*
 * One click handler serves the rows of several adapters, and kind picks the branch. Each branch
 * casts adapter and item to the types that kind's adapter uses, so a mismatched pair fails with
 * ClassCastException on click.
 */
package com.garnevex.topup.adapters;

import android.view.View;

import com.garnevex.topup.R;
import com.garnevex.topup.fragments.DashboardHost;
import com.garnevex.topup.model.MobileGateway;
import com.garnevex.topup.model.PayBillModel;
import com.garnevex.topup.model.Promo;

import recyclerview.RecyclerAdapter;
import recyclerview.RecyclerHolder;

/**
 * Row click for the list adapters; kind names the adapter: 1 mobile banking, 2 gateways, 3 pay
 * bill operators (item is the row's holder) and 4 promos.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerAdapter adapter;
    public final Object item;
    public final int kind;

    public ItemClickListener(RecyclerAdapter adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // Selecting the Pay tab runs DashboardHost's item listener, which starts PayBill.
                // DashboardHost must already exist, because getInstance() returns its last created
                // instance.
                DashboardHost.getInstance().bottomNavigation.setSelectedItemId(R.id.Pay);
                break;
            case 2:
                ((MobileGatewayAdapter) adapter).listener.onGatewayClick((MobileGateway) item);
                break;
            case 3: {
                PayBillAdapter operators = (PayBillAdapter) adapter;
                // The position is read at click time, not bind time, so it is current even after
                // rows have moved.
                int position = ((RecyclerHolder) item).getAdapterPosition();
                PayBillModel operator = (PayBillModel) operators.items.get(position);
                operators.selectedPosition = position;
                // Rebinds the rows, so the highlight leaves the old row and marks the new one.
                operators.notifyDataSetChanged();
                operators.activity.selectedOperator = operator;
                operators.activity.operatorCode = operator.amount;
                break;
            }
            // Every kind other than 1 to 3 lands here, not only 4.
            default:
                ((PromoAdapter) adapter).listener.onPromoClick((Promo) item);
                break;
        }
    }
}
