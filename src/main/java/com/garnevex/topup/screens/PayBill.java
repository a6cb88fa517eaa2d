package com.garnevex.topup.screens;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnevex.topup.adapters.PayBillAdapter;
import com.garnevex.topup.extras.Loading;
import com.garnevex.topup.extras.ResponseMsg;
import com.garnevex.topup.extras.SharedPreferenceManager;
import com.garnevex.topup.model.PayBillModel;

import java.util.ArrayList;

import appcompat.BaseActivity;

// SKELETON: completed in the PayBill issue.
public class PayBill extends BaseActivity {
    public TextView amount500View, amount5000View, amount10000View, amount25000View;
    public EditText numberInput, amountInput;
    public PayBillModel selectedOperator;
    public String operatorCode;
    public String paymentApiUrl;
    public Loading loading;
    public ResponseMsg responseMsg;
    public SharedPreferenceManager prefs;
    public ArrayList<PayBillModel> operators;
    public PayBillAdapter operatorAdapter;

    public void selectAmount(View clicked, View other1, View other2, View other3, String amount) {
    }
}
