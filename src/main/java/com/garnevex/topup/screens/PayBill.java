/*
 * Drives the global recharge form. onCreate attaches a PayBillClickHandler to each of six views,
 * builds a three-column operator grid over the operators list, and starts an authorized GET of the
 * operators endpoint. Both the answer and the error of that GET go to PayBillResponseHandler in
 * mode 1. The inputs, loading dialog, message dialog, preferences, payment URL and operator fields
 * are public, so other classes in the package can reach this screen's state. selectAmount restyles
 * the four preset views.
 */
package com.garnevex.topup.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.garnevex.topup.R;
import com.garnevex.topup.adapters.PayBillAdapter;
import com.garnevex.topup.extras.Loading;
import com.garnevex.topup.extras.ResponseMsg;
import com.garnevex.topup.extras.SharedPreferenceManager;
import com.garnevex.topup.model.PayBillModel;

import java.util.ArrayList;

/**
 * Global recharge: loads the operator grid, takes the number and amount, and pays after the PIN
 * dialog.
 */
public class PayBill extends AppCompatActivity {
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

    static {
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bill);
        numberInput = findViewById(R.id.numberInput);
        amountInput = findViewById(R.id.amountInput);
        amount500View = findViewById(R.id.amount500View);
        amount5000View = findViewById(R.id.amount5000View);
        amount10000View = findViewById(R.id.amount10000View);
        amount25000View = findViewById(R.id.amount25000View);
        // The array index is the mode each handler receives: 0 to 3 are the 500, 5000, 10000 and
        // 25000 presets, 4 is backView and 5 is submitView. PayBillClickHandler gets only the
        // activity and this index, so reordering the array changes which action each view
        // triggers.
        View[] buttons = {amount500View, amount5000View, amount10000View, amount25000View,
                findViewById(R.id.backView), findViewById(R.id.submitView)};
        for (int mode = 0; mode < buttons.length; mode++) {
            buttons[mode].setOnClickListener(new PayBillClickHandler(this, mode));
        }
        loading = new Loading(this);
        responseMsg = new ResponseMsg(this);
        prefs = new SharedPreferenceManager(this);
        // Built once here from the native payment() string, which needs the library loaded by the
        // static block.
        paymentApiUrl = ListScreen.apiUrl(payment());
        operators = new ArrayList<>();
        operatorAdapter = new PayBillAdapter(this, operators, new PayBillResponseHandler(this, 1));
        RecyclerView operatorList = findViewById(R.id.operatorList);
        // Three operators per row.
        operatorList.setLayoutManager(new GridLayoutManager(this, 3));
        operatorList.setAdapter(operatorAdapter);

        loading.show();
        // A GET with a null body. prefs is passed so AuthorizedRequest can attach the stored
        // token, and the answer and the error get separate mode 1 handlers.
        AuthorizedRequest request = new AuthorizedRequest(prefs, Request.Method.GET, ListScreen.apiUrl(operators()), null,
                new PayBillResponseHandler(this, 1), new PayBillResponseHandler(this, 1));
        // A new Volley queue is created for this single request.
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Puts the amount into its field and marks only the clicked preset as selected.
     */
    public void selectAmount(View clicked, View other1, View other2, View other3, String amount) {
        // Example: a click on amount5000View, with the other three presets passed as the others,
        // writes the given amount into amountInput, selects amount5000View and resets the rest.
        amountInput.setText(amount);
        for (View view : new View[] {clicked, other1, other2, other3}) {
            // Compares by reference, so only the view passed as clicked is marked selected, and
            // the other three are reset whatever state they were in before.
            boolean selected = view == clicked;
            view.setSelected(selected);
            // The background and the text colour switch together. The cast that follows needs
            // every view passed in to be a TextView, which the four preset fields are.
            view.setBackgroundResource(selected ? R.drawable.option_selected : R.drawable.option_unselected);
            ((TextView) view).setTextColor(ContextCompat.getColor(this, selected ? R.color.option_text_selected : R.color.option_text));
        }
    }

    private native String operators();

    private native String payment();
}
