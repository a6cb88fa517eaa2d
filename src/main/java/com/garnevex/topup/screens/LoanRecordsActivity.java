/*
 * Builds the loan list screen. The same items list goes to LoanRecordsAdapter and to
 * ListScreen.fetch, together with the loans endpoint URL and a mapper. The mapper turns each JSON
 * object of the answer into a LoanRecords.
 */
package com.garnevex.topup.screens;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevex.topup.R;
import com.garnevex.topup.adapters.LoanRecordsAdapter;
import com.garnevex.topup.model.LoanRecords;

import java.util.ArrayList;

/**
 * Lists the user's loans; the action view of an accepted or closed loan opens the installments.
 */
public class LoanRecordsActivity extends ListScreen {
    public RecyclerView loanList;
    public LoanRecordsAdapter adapter;
    public ArrayList<LoanRecords> items = new ArrayList<>();

    static {
        // Loads the native library that supplies loans(). It runs once when the class loads, so it
        // is done before onCreate can call the native method.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_records);
        adapter = new LoanRecordsAdapter(this, items);
        loanList = showList(R.id.loanList, adapter);
        // Missing keys fall back to the org.json defaults: 0 for id, NaN for balance, and an empty
        // string for every text field, so no field of a LoanRecords stays null.
        fetch(apiUrl(loans()), items, adapter, item -> {
            LoanRecords loan = new LoanRecords();
            loan.id = item.optInt("id");
            loan.loanType = item.optString("loan_type");
            loan.amount = item.optString("amount");
            loan.balance = item.optDouble("balance");
            loan.status = item.optString("status");
            loan.createdAt = item.optString("created_at");
            return loan;
        });
    }

    private native String loans();
}
