/*
 * Loan amount screen: each child row of loanOptions gets an ActionClickListener. The listener
 * receives the row, the row's first child as its label, choiceView and two one-element arrays.
 */
package com.garnevex.topup.screens;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garnevex.topup.R;

/**
 * Offers the loan amounts; the chosen row is highlighted and its label shown.
 */
public class LoanActivity extends AppCompatActivity {
    /**
     * One-element arrays, so every row's listener shares the same selected-row and label cells by
     * reference.
     */
    public RelativeLayout[] selectedHolder = new RelativeLayout[1];
    public String[] chosenLabel = new String[1];
    public TextView choiceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        choiceView = findViewById(R.id.choiceView);
        ViewGroup options = findViewById(R.id.loanOptions);
        for (int index = 0; index < options.getChildCount(); index++) {
            // Each child must be a RelativeLayout whose first child is a TextView, or these casts
            // fail.
            RelativeLayout row = (RelativeLayout) options.getChildAt(index);
            row.setOnClickListener(new ActionClickListener(this, selectedHolder, row, (TextView) row.getChildAt(0), chosenLabel, choiceView, 1));
        }
    }
}
