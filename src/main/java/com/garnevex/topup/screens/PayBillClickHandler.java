/*
 * Handles clicks on the PayBill screen by mode. Modes 0 to 3 pick a preset amount, mode 4 closes
 * the screen, and any other mode checks the form and opens the PIN dialog. The dialog's pay button
 * gets an ActionClickListener in mode 0, which sends the payment.
 */
package com.garnevex.topup.screens;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garnevex.topup.R;
import com.garnevex.topup.extras.Helper;
import com.garnevex.topup.extras.InputText;

public final class PayBillClickHandler implements View.OnClickListener {
    public final int mode;
    public final PayBill bill;

    public PayBillClickHandler(PayBill bill, int mode) {
        this.mode = mode;
        this.bill = bill;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // selectAmount takes the chosen view first, then the other three, then the amount
                // as a string. In each case the first view must match the amount given.
                bill.selectAmount(bill.amount500View, bill.amount5000View, bill.amount10000View, bill.amount25000View, "500");
                break;
            case 1:
                bill.selectAmount(bill.amount5000View, bill.amount500View, bill.amount10000View, bill.amount25000View, "5000");
                break;
            case 2:
                bill.selectAmount(bill.amount10000View, bill.amount500View, bill.amount5000View, bill.amount25000View, "10000");
                break;
            case 3:
                bill.selectAmount(bill.amount25000View, bill.amount500View, bill.amount5000View, bill.amount10000View, "25000");
                break;
            case 4:
                bill.finish();
                break;
            default:
                PayBill molRecharge = this.bill;
                String number = InputText.getText(molRecharge.numberInput);
                String amount = InputText.getText(molRecharge.amountInput);
                // The operator check runs before the field checks, so with no operator only the
                // toast shows, even if number and amount are empty.
                if (molRecharge.selectedOperator != null && molRecharge.operatorCode != null) {
                    // Only emptiness is checked; number and amount get no format or range check
                    // before the PIN step.
                    if (number.isEmpty()) {
                        molRecharge.numberInput.setError("\u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8");
                        molRecharge.numberInput.requestFocus();
                    } else if (amount.isEmpty()) {
                        molRecharge.amountInput.setError("\u098f\u09ae\u09be\u0989\u09a8\u09cd\u099f \u09a6\u09bf\u09a8");
                        molRecharge.amountInput.requestFocus();
                    } else {
                        Helper.hideKeyboard(molRecharge);
                        String operator = molRecharge.operatorCode;
                        Dialog pinDialog = new Dialog(molRecharge);
                        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                        // setContentView.
                        pinDialog.requestWindowFeature(1);
                        pinDialog.setContentView(R.layout.dialog_pin);
                        if (pinDialog.getWindow() != null) {
                            // Color 0 makes the window background transparent, and the layout of
                            // -1 (MATCH_PARENT) by -2 (WRAP_CONTENT) spans the full width while
                            // fitting the content's height.
                            pinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            pinDialog.getWindow().setLayout(-1, -2);
                        }

                        EditText pinInput = pinDialog.findViewById(R.id.pinInput);
                        Button payButton = pinDialog.findViewById(R.id.payButton);
                        // Number, amount and operator are captured now, so editing the form after
                        // the dialog opens does not change the payment.
                        payButton.setOnClickListener(new ActionClickListener(molRecharge, pinInput, number, amount, operator, pinDialog, 0));
                        pinDialog.show();
                    }
                } else {
                    Toast.makeText(molRecharge, "Global Recharge operator select \u0995\u09b0\u09c1\u09a8", 0).show();
                }
        }
    }
}
