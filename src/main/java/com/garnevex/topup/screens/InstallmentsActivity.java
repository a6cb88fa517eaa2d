/*
 * Installment list screen: binds items to an InstallmentAdapter and fills them through
 * ListScreen.fetch from the native installments() endpoint. Each entry becomes one Installment
 * with its loan id, number, status and due date.
 */
package com.garnevex.topup.screens;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevex.topup.R;
import com.garnevex.topup.adapters.InstallmentAdapter;
import com.garnevex.topup.model.Installment;

import java.util.ArrayList;

/**
 * Lists the user's loan installments.
 */
public class InstallmentsActivity extends ListScreen {
    public RecyclerView installmentList;
    public InstallmentAdapter adapter;
    public ArrayList<Installment> items = new ArrayList<>();

    static {
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installments);
        adapter = new InstallmentAdapter(this, items);
        installmentList = showList(R.id.installmentList, adapter);
        // The request has no loan parameter, so the endpoint and the stored token alone decide
        // which installments come back.
        fetch(apiUrl(installments()), items, adapter, item -> {
            Installment installment = new Installment();
            installment.loanId = item.optString("loan_id");
            // A missing number reads as 0.
            installment.number = item.optInt("number");
            installment.status = item.optString("status");
            installment.dueDate = item.optString("due_date");
            return installment;
        });
    }

    private native String installments();
}
