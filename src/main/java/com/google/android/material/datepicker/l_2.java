package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.garnevex.topup.adapters.LoanRecordsAdapter;
import com.garnevex.topup.screens.InstallmentsActivity;

/**
 * The action view of a loan row; mode 1 opens the installments screen.
 */
public final class l_2 implements View.OnClickListener {
    public final int mode;
    public final LoanRecordsAdapter adapter;

    public l_2(int mode, LoanRecordsAdapter adapter) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.startActivity(new Intent(adapter.activity, InstallmentsActivity.class));
    }
}
