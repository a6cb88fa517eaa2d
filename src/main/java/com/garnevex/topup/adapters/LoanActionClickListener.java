/*
 * Click handler for a loan row's action view; it starts InstallmentsActivity from the adapter's
 * activity.
 */
package com.garnevex.topup.adapters;

import android.content.Intent;
import android.view.View;

import com.garnevex.topup.screens.InstallmentsActivity;

/**
 * The action view of a loan row: opens the installments screen.
 */
public final class LoanActionClickListener implements View.OnClickListener {
    public final LoanRecordsAdapter adapter;

    public LoanActionClickListener(LoanRecordsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // No extras go with the intent, so the installments screen loads its list by itself.
        adapter.activity.startActivity(new Intent(adapter.activity, InstallmentsActivity.class));
    }
}
