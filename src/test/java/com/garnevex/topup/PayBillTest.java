/*
 * Drives the bill-payment screen against the stub server. Each test logs in, taps the home
 * screen's pay-bill entry and builds PayBill from the intent that tap started. payBill opens the
 * screen. filledForm also picks the first operator and submits a number and an amount. pay types a
 * PIN into the newest dialog. Tests change server.db before opening the screen to steer what the
 * server replies.
 */
package com.garnevex.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnevex.topup.extras.SharedPreferenceManager;
import com.garnevex.topup.fragments.DashboardHost;
import com.garnevex.topup.fragments.HomeFragment;
import com.garnevex.topup.screens.History;
import com.garnevex.topup.screens.PayBill;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PayBillTest extends TestSupport {

    /**
     * Each call needs its own click, because nextStarted consumes the started intent. Waiting for
     * loading to close lets the operator list arrive before a test reads it.
     */
    private static PayBill payBill(DashboardHost host) {
        home(host).getView().findViewById(R.id.payBillView).performClick();
        PayBill bill = open(PayBill.class, nextStarted(host));
        waitFor(() -> !bill.loading.isShowing());
        return bill;
    }

    /**
     * Assumes the grid layout, where the list's first child is a row, so index picks a cell in
     * that first row only.
     */
    private static View cell(PayBill bill, int index) {
        return ((ViewGroup) ((ViewGroup) bill.findViewById(R.id.operatorList)).getChildAt(0)).getChildAt(index);
    }

    private static PayBill filledForm(DashboardHost host, String amount) {
        PayBill bill = payBill(host);
        cell(bill, 0).performClick();
        bill.numberInput.setText("01712345678");
        bill.amountInput.setText(amount);
        bill.findViewById(R.id.submitView).performClick();
        return bill;
    }

    /**
     * Takes the newest dialog Robolectric recorded, so it must follow the submit that opened the
     * PIN dialog.
     */
    private static Dialog pay(String pin) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.pinInput)).setText(pin);
        dialog.findViewById(R.id.payButton).performClick();
        return dialog;
    }

    @Test
    public void operatorGridFillsFromServer() throws Exception {
        DashboardHost host = dashboard();
        // An operator without an id is appended, yet the list still holds two entries.
        server.db.getJSONArray("operators").put(new JSONObject().put("name", "NoId"));
        PayBill bill = payBill(host);
        assertEquals(2, bill.operators.size());
        assertEquals("Robi", ((TextView) cell(bill, 1).findViewById(R.id.title)).getText().toString());

        // Operators may also come as an object keyed by strings. Of its three entries two are
        // expected, with the one carrying id 9 second and its name read from amount.
        server.db.put("operators", new JSONObject("{'5':{name:'A'},'x':{name:'B'},'y':{id:9,name:'C'}}"));
        PayBill keyed = payBill(host);
        assertEquals("C", keyed.operators.get(1).amount);
        assertEquals(2, keyed.operators.size());
    }

    @Test
    public void operatorListErrors() throws Exception {
        DashboardHost host = dashboard();
        server.db.put("operators", new JSONArray());
        payBill(host);
        assertEquals("\u0995\u09cb\u09a8\u09cb Global operator \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf", toast());

        // The operator list is still empty here, yet the suspension toast is the one shown.
        server.db.getJSONArray("users").getJSONObject(0).put("suspended", true);
        payBill(host);
        assertEquals("Your account is suspended.", toast());

        // An unknown token makes the screen show its response dialog rather than a toast.
        new SharedPreferenceManager(host).editor.putString("auth_token", "ended").apply();
        PayBill bill = payBill(host);
        waitFor(() -> bill.responseMsg.isShowing());
    }

    @Test
    public void tappingAnOperatorSelectsIt() {
        PayBill bill = payBill(dashboard());
        cell(bill, 0).performClick();
        assertTrue(cell(bill, 0).isSelected());
        assertEquals("Grameenphone", bill.operatorCode);
        // A second tap moves the selection, so only one cell stays selected, and selectedOperator
        // is the very list entry.
        cell(bill, 1).performClick();
        assertFalse(cell(bill, 0).isSelected());
        assertTrue(cell(bill, 1).isSelected());
        assertSame(bill.operators.get(1), bill.selectedOperator);
    }

    @Test
    public void presetFillsAmountAndHighlightsOnlyItself() {
        PayBill bill = payBill(dashboard());
        // After two presets the amount and the highlight follow the last tap, and the earlier
        // preset goes back to its normal text colour.
        bill.amount500View.performClick();
        bill.amount10000View.performClick();
        assertEquals("10000", bill.amountInput.getText().toString());
        assertTrue(bill.amount10000View.isSelected());
        assertFalse(bill.amount500View.isSelected());
        assertEquals(bill.getColor(R.color.option_text_selected), bill.amount10000View.getCurrentTextColor());
        assertEquals(bill.getColor(R.color.option_text), bill.amount500View.getCurrentTextColor());
    }

    @Test
    public void submitChecksTheFormFirst() {
        PayBill bill = payBill(dashboard());
        // Saved so the end of the test can show that no new dialog opened while the form was
        // invalid.
        Dialog before = ShadowDialog.getLatestDialog();
        View submit = bill.findViewById(R.id.submitView);
        // Fields are checked in order: operator, then number, then amount. Each failure stops the
        // submit before any dialog opens.
        submit.performClick();
        assertEquals("Global Recharge operator select করুন", toast());
        cell(bill, 0).performClick();
        submit.performClick();
        assertEquals("মোবাইল নাম্বার লিখুন", bill.numberInput.getError().toString());
        bill.numberInput.setText("01712345678");
        submit.performClick();
        assertEquals("এমাউন্ট দিন", bill.amountInput.getError().toString());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rightPinPaysAndUpdatesBalanceAndHistory() {
        DashboardHost host = dashboard();
        PayBill bill = filledForm(host, "500");
        // The right PIN is checked three ways: the toast and the closed dialog, the refreshed home
        // balance, and a history of three entries with this number first.
        Dialog dialog = pay("123456");
        assertEquals("Recharge of 500 to 01712345678 successful", toast());
        assertFalse(dialog.isShowing());

        HomeFragment home = home(host);
        home.fetchHome(true);
        waitFor(() -> !home.loading.isShowing());
        home.balanceText.performClick();
        assertEquals(" 1000 ৳", home.balanceText.getText().toString());

        home.getView().findViewById(R.id.historyView).performClick();
        History history = open(History.class, nextStarted(host));
        waitFor(() -> history.items.size() == 3);
        assertEquals("01712345678", history.items.get(0).details.get("number"));
    }

    @Test
    public void paymentRules() {
        PayBill bill = filledForm(dashboard(), "500");
        // A too-short PIN is rejected on the field without starting loading.
        Dialog dialog = pay("123");
        assertEquals("৬ সংখ্যার পিন দিন", ((TextView) dialog.findViewById(R.id.pinInput)).getError().toString());
        assertFalse(bill.loading.isShowing());

        pay("000000");
        // A six-digit wrong PIN is sent, and the outer waitFor retries until the newest toast
        // reads Wrong PIN.
        waitFor(() -> "Wrong PIN".equals(toast()));
    }

    @Test
    public void backClosesTheScreen() {
        PayBill bill = payBill(dashboard());
        bill.findViewById(R.id.backView).performClick();
        assertTrue(bill.isFinishing());
    }
}
