/*
 * Robolectric tests of the screens reached from dashboard tiles. Each test checks the tile's
 * started intent, opens the screen from it, and waits for the rows fetched from the test server.
 * It then checks row texts and what a tap does. Covered are loan records and installments, promos
 * and the clipboard, the notification timeline, add-balance gateways, chat agents and the loan
 * option styling.
 */
package com.garnevex.topup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevex.topup.adapters.LoanRecordsAdapter;
import com.garnevex.topup.fragments.DashboardHost;
import com.garnevex.topup.screens.AddBalanceActivity;
import com.garnevex.topup.screens.ChatActivity;
import com.garnevex.topup.screens.InstallmentsActivity;
import com.garnevex.topup.screens.LoanActivity;
import com.garnevex.topup.screens.LoanRecordsActivity;
import com.garnevex.topup.screens.MessageActivity;
import com.garnevex.topup.screens.NotificationActivity;
import com.garnevex.topup.screens.PromoActivity;
import com.github.vipulasri.timelineview.TimelineView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ListScreensTest extends TestSupport {

    /** Taps the dashboard view and returns the intent it starts for the screen. */
    private static Intent tap(int viewId, Class<?> screen) {
        DashboardHost host = dashboard();
        home(host).getView().findViewById(viewId).performClick();
        Intent intent = nextStarted(host);
        // Fails at once if the tile starts a different activity than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T screen(int viewId, Class<T> screen) {
        // Opens the activity from the checked intent with TestSupport's open helper.
        return open(screen, tap(viewId, screen));
    }

    /** Waits until the list shows the given number of rows, and returns them. */
    private static RecyclerView rows(RecyclerView list, int count) {
        waitFor(() -> list.getChildCount() == count);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // row is a child position among the currently laid-out views, not an adapter position.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void loanRecordsShowStatusesAndOpenInstallments() {
        LoanRecordsActivity loans = screen(R.id.loanRecordsView, LoanRecordsActivity.class);
        // Four loans are expected. Rows 0, 1 and 3 show the accepted, rejected and closed
        // statuses, and row 2's action view is hidden.
        RecyclerView list = rows(loans.loanList, 4);
        assertEquals("Accepted", text(list, 0, R.id.loanStatusView));
        assertEquals("Rejected", text(list, 1, R.id.loanStatusView));
        assertEquals("Loan Closed", text(list, 3, R.id.loanStatusView));
        // The period view joins a date and the amount 5000 with a slash.
        assertEquals("2025-01-05/5000", text(list, 0, R.id.periodView));
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.actionView).getVisibility());
        // a row of an accepted loan reused for a pending one hides its action again
        LoanRecordsAdapter.ViewHolder reused = (LoanRecordsAdapter.ViewHolder) loans.adapter.onCreateViewHolder(list, 0);
        loans.adapter.onBindViewHolder(reused, 0);
        loans.adapter.onBindViewHolder(reused, 2);
        assertEquals(View.GONE, reused.actionView.getVisibility());
        // The closed loan's action, in row 3, must open InstallmentsActivity just as an accepted
        // one does.
        list.getChildAt(3).findViewById(R.id.actionView).performClick();
        assertEquals(InstallmentsActivity.class.getName(), nextStarted(loans).getComponent().getClassName());
    }

    @Test
    public void installmentsShowAllOfTheUsersBills() {
        LoanRecordsActivity loans = screen(R.id.loanRecordsView, LoanRecordsActivity.class);
        // Opening InstallmentsActivity from the accepted loan's intent must list three bills, the
        // first paid and the second payable.
        rows(loans.loanList, 4).getChildAt(0).findViewById(R.id.actionView).performClick();
        RecyclerView list = rows(open(InstallmentsActivity.class, nextStarted(loans)).installmentList, 3);
        assertEquals("Bill No: #31", text(list, 0, R.id.billNoView));
        assertEquals("Paid", text(list, 0, R.id.statusView));
        assertEquals("Pay", text(list, 1, R.id.statusView));
        assertEquals("Bill No: #34", text(list, 2, R.id.billNoView));
    }

    @Test
    public void promosShowBonusesAndCopyTheTappedCode() {
        PromoActivity promos = screen(R.id.promoView, PromoActivity.class);
        RecyclerView list = rows(promos.promoList, 2);
        assertEquals("Weekend", text(list, 0, R.id.promoTitleView));
        // The bonus text depends on the promo: the first shows a percentage and the second a flat
        // amount.
        assertEquals("10% Bonus", text(list, 0, R.id.bonusView));
        assertEquals("৳20 Bonus", text(list, 1, R.id.bonusView));
        assertEquals("ডিসেম্বর ২০২৬", text(list, 0, R.id.promoDateView));
        // The tap goes through PromoListener, which must put FLAT20 on the clipboard and toast it.
        list.getChildAt(1).performClick();
        ClipboardManager clipboard = (ClipboardManager) promos.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FLAT20", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Promo code FLAT20 copied", toast());
    }

    @Test
    public void notificationsShowATimeline() {
        RecyclerView list = rows(screen(R.id.notificationView, NotificationActivity.class).notificationList, 3);
        assertEquals("Welcome", text(list, 0, R.id.notificationTitleView));
        assertEquals("Downtime", text(list, 1, R.id.messageView));
        assertEquals("2025-01-12", text(list, 2, R.id.dateView));
        // Expected start and end line flags per row: the first row draws no start line, the last
        // draws no end line, and the middle row draws both.
        boolean[][] ends = {{false, true}, {true, true}, {true, false}};
        for (int row = 0; row < 3; row++) {
            TimelineView timeline = list.getChildAt(row).findViewById(R.id.timeline);
            assertEquals(ends[row][0], timeline.mDrawStartLine);
            assertEquals(ends[row][1], timeline.mDrawEndLine);
        }
    }

    @Test
    public void addBalanceOpensTheTappedGateway() {
        // Two gateways are expected; tapping the second opens a dialog whose WebView must load
        // that gateway's link.
        RecyclerView list = rows(screen(R.id.addBalanceView, AddBalanceActivity.class).gatewayList, 2);
        assertEquals("Nagad", text(list, 1, R.id.titleView));
        assertEquals("nagad", text(list, 1, R.id.detailView));
        list.getChildAt(1).performClick();
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("https://example.com/nagad", shadowOf(webView(decor)).getLastLoadedUrl());
    }

    private static WebView webView(View view) {
        // The same search as DashboardTest's helper written as one loop: it returns the first
        // WebView found depth-first, or null.
        WebView found = view instanceof WebView ? (WebView) view : null;
        for (int index = 0; found == null && view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
            found = webView(((ViewGroup) view).getChildAt(index));
        }
        return found;
    }

    @Test
    public void chatOpensMessagesWithTheTappedAgent() {
        ChatActivity chat = screen(R.id.chatView, ChatActivity.class);
        RecyclerView list = rows(chat.agentList, 2);
        // Agent rows are plain TextViews.
        assertEquals("Agent #2", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        Intent intent = nextStarted(chat);
        // The intent must carry the agent id 2 as "id", and MessageActivity opened from it must
        // show the "name" extra as its title.
        assertEquals(2, intent.getIntExtra("id", 0));
        assertEquals("এজেন্ট", open(MessageActivity.class, intent).getTitle().toString());
    }

    @Test
    public void choosingALoanOptionRestylesTheRows() {
        LoanActivity loan = screen(R.id.loanView, LoanActivity.class);
        ViewGroup options = loan.findViewById(R.id.loanOptions);
        RelativeLayout first = (RelativeLayout) options.getChildAt(0);
        RelativeLayout second = (RelativeLayout) options.getChildAt(1);
        // After clicking the first option and then the second, only the second keeps the selected
        // background and text colour. The choice text and chosenLabel[0] follow the last click.
        first.performClick();
        second.performClick();
        assertEquals("10000 Tk", loan.choiceView.getText().toString());
        assertEquals("10000 Tk", loan.chosenLabel[0]);
        assertEquals(R.drawable.option_unselected, shadowOf(first.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.option_selected, shadowOf(second.getBackground()).getCreatedFromResId());
        assertEquals(loan.getColor(R.color.option_text), ((TextView) first.getChildAt(0)).getCurrentTextColor());
        assertEquals(loan.getColor(R.color.option_text_selected), ((TextView) second.getChildAt(0)).getCurrentTextColor());
    }
}
