/*
 * Robolectric tests of login and the dashboard, built on TestSupport helpers. typeLogin and
 * dashboard drive the real screens against a test server whose db the tests edit between calls.
 * nextStarted, toast and waitFor read the next started intent, read the latest toast, and poll a
 * condition for answers that arrive later. The tests cover the token after login, the home
 * fragment's rendering of the server data, its error paths, pull to refresh, the balance toggles,
 * the tile targets, the exchange pager timing and the currency code rules.
 */
package com.garnevex.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garnevex.topup.auth.LoginActivity;
import com.garnevex.topup.extras.ResponseMsg;
import com.garnevex.topup.extras.SharedPreferenceManager;
import com.garnevex.topup.fragments.DashboardHost;
import com.garnevex.topup.fragments.ExchangeRateFragment;
import com.garnevex.topup.fragments.HomeFragment;
import com.garnevex.topup.fragments.QuickBalanceFragment;
import com.garnevex.topup.screens.AddBalanceActivity;
import com.garnevex.topup.screens.History;
import com.garnevex.topup.screens.LoanRecordsActivity;
import com.garnevex.topup.screens.PayBill;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DashboardTest extends TestSupport {

    /**
     * Reads the text of the view under root with this id; it throws ClassCastException if that
     * view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loginStoresTokenAndOpensDashboard() {
        // Correct credentials must store a non-empty token and start DashboardHost as the next
        // activity; the token's value is not checked.
        LoginActivity login = typeLogin(PHONE, PASSWORD);
        Intent intent = nextStarted(login);
        assertEquals(DashboardHost.class.getName(), intent.getComponent().getClassName());
        assertFalse(new SharedPreferenceManager(login).getToken().isEmpty());

        // The same helper with a wrong password must end with the server's rejection toast.
        typeLogin(PHONE, "wrong");
        assertEquals("Invalid phone or password", toast());
    }

    @Test
    public void dashboardShowsTheServersData() throws Exception {
        // Each assertion ties a home view to the server's seeded data: the name line joins name
        // and role with " | ", and both balance views start on their captions rather than the
        // amounts.
        HomeFragment home = home(dashboard());
        assertEquals("Rahim Uddin | এজেন্ট", home.nameText.getText().toString());
        assertEquals(PHONE, home.phoneText.getText().toString());
        assertEquals("Dubai", home.countryText.getText().toString());
        assertEquals("মেইন ব্যালেন্স", home.balanceText.getText().toString());
        assertEquals("ব্যাংক ব্যালেন্স", home.secondaryBalanceText.getText().toString());
        assertEquals(2, home.imageSlider.getChildCount());
        // The marquee must contain no '<', so markup from the server must not reach the view as
        // literal tags.
        assertFalse(home.marqueeText.getText().toString().contains("<"));
        assertEquals(2, home.exchangeRates.size());
        // The pager's first page must show the first exchange rate's currency name.
        assertEquals(home.exchangeRates.get(0).currencyName, text(home.exchangeViewPager, R.id.currencyNameView));
        // The first child of recyclerView must itself hold three views.
        assertEquals(3, ((ViewGroup) home.recyclerView.getChildAt(0)).getChildCount());
        assertTrue(home.mobileBankingItems.get(0).logo.endsWith(".png"));
        // The user id from the answer must be stored under user_id; 0 is only the default for a
        // missing key, so a skipped write fails here.
        assertEquals(7, new SharedPreferenceManager(home.requireContext()).preferences.getInt("user_id", 0));
        // The avatar arrives after the request completes, so the test waits for a drawable instead
        // of asserting at once.
        waitFor(() -> home.profileImage.getDrawable() != null);
    }

    @Test
    public void dashboardErrors() throws Exception {
        DashboardHost host = dashboard();
        HomeFragment home = home(host);

        // Marks the first user suspended in the server's db; a forced fetch must then toast the
        // suspension message.
        server.db.getJSONArray("users").getJSONObject(0).put("suspended", true);
        home.fetchHome(true);
        assertEquals("Your account is suspended.", toast());

        // An unknown path must end in a toast starting with "Error: ", and waitFor allows for the
        // failed request to finish.
        home.dataUrl = server.url() + "/missing/api/home";
        home.fetchHome(true);
        waitFor(() -> toast().startsWith("Error: "));

        // An unknown token must open the ResponseMsg dialog. Its button must start LoginActivity
        // and clear the stored token to an empty string.
        home.preferences.editor.putString("auth_token", "ended").apply();
        // The working URL is restored first, so this step fails only on the token and not on the
        // path.
        home.dataUrl = server.url() + "/api/home";
        home.fetchHome(true);
        waitFor(() -> home.responseMsg.isShowing());
        home.responseMsg.button.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        assertEquals("", home.preferences.getToken());
    }

    @Test
    public void pullToRefreshFetchesWithoutLoadingDialog() throws Exception {
        HomeFragment home = home(dashboard());
        // Changes the name on the server, then pulls. The refresh must not show the loading
        // dialog, must bring the new name, and must end its refreshing state.
        server.db.getJSONArray("users").getJSONObject(0).put("name", "Rahim Ali");
        home.swipeRefresh.pull();
        assertFalse(home.loading.isShowing());
        waitFor(() -> home.nameText.getText().toString().startsWith("Rahim Ali"));
        waitFor(() -> !home.swipeRefresh.isRefreshing());
    }

    @Test
    public void tappingBalanceCaptionsShowsAndHidesBalances() {
        HomeFragment home = home(dashboard());
        // Each tap toggles a view between its caption and its amount. After one tap on each view,
        // the main balance shows 1500 with its currency sign and the secondary shows AED 12.50; a
        // second tap returns both captions.
        home.balanceText.performClick();
        home.secondaryBalanceText.performClick();
        assertEquals(" 1500 ৳", home.balanceText.getText().toString());
        assertEquals(" AED 12.50", home.secondaryBalanceText.getText().toString());
        home.balanceText.performClick();
        home.secondaryBalanceText.performClick();
        assertEquals("মেইন ব্যালেন্স", home.balanceText.getText().toString());
        assertEquals("ব্যাংক ব্যালেন্স", home.secondaryBalanceText.getText().toString());
    }

    @Test
    public void tilesOpenTheirScreens() {
        DashboardHost host = dashboard();
        HomeFragment home = home(host);
        View root = home.getView();

        // Each pair is a tile id and the activity it must start, checked in turn against the next
        // started intent.
        Object[][] screens = {
                {R.id.loanRecordsView, LoanRecordsActivity.class}, {R.id.historyView, History.class},
                {R.id.payBillView, PayBill.class},
        };
        for (Object[] screen : screens) {
            root.findViewById((Integer) screen[0]).performClick();
            assertEquals(((Class<?>) screen[1]).getName(), nextStarted(host).getComponent().getClassName());
        }
        // The add-balance tile must also pass noticeUrl as the "notice" extra.
        root.findViewById(R.id.addBalanceView).performClick();
        Intent addBalance = nextStarted(host);
        assertEquals(AddBalanceActivity.class.getName(), addBalance.getComponent().getClassName());
        assertEquals(home.noticeUrl, addBalance.getStringExtra("notice"));

        root.findViewById(R.id.newsView).performClick();
        // The news tile must start an intent whose data is newsUrl.
        assertEquals(home.newsUrl, nextStarted(host).getDataString());

        root.findViewById(R.id.noticeView).performClick();
        // The notice tile must open a ResponseMsg dialog whose message text is rateNoticeUrl.
        ResponseMsg notice = (ResponseMsg) ShadowDialog.getLatestDialog();
        assertEquals(home.rateNoticeUrl, notice.messageView.getText().toString());

        root.findViewById(R.id.btnSendMoney).performClick();
        // The send money button must open a dialog whose WebView last loaded noticeUrl;
        // findWebView finds it inside the dialog's decor view.
        assertEquals(home.noticeUrl, shadowOf(findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView())).getLastLoadedUrl());

        // With tutorialUrl emptied, the prepaid tile must only toast. The tutorial tile still
        // opens the channel link until youtubeChannel is emptied too, and then it also toasts.
        home.tutorialUrl = "";
        root.findViewById(R.id.btPrePaidLL).performClick();
        assertEquals("ভিডিও টিউটোরিয়াল URL পাওয়া যায়নি।", toast());
        root.findViewById(R.id.tutorialView).performClick();
        assertEquals("https://www.youtube.com/@TopUpHelp", nextStarted(host).getDataString());
        home.youtubeChannel = "";
        root.findViewById(R.id.tutorialView).performClick();
        assertEquals("Tutorial link পাওয়া যায়নি।", toast());

        // These two tiles swap the fragment in container. waitFor allows for the fragment
        // transaction to run later than the click.
        root.findViewById(R.id.QuickBalAppLL).performClick();
        waitFor(() -> host.getFragmentManager().findFragmentById(R.id.container) instanceof QuickBalanceFragment);
        root.findViewById(R.id.hXRateLL).performClick();
        waitFor(() -> host.getFragmentManager().findFragmentById(R.id.container) instanceof ExchangeRateFragment);
    }

    /**
     * Depth-first search for the first WebView under view, returning null when there is none. The
     * loop condition also stops at once on a view that is not a ViewGroup.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(index));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void exchangePagerAdvancesEveryThreeSecondsAndWraps() {
        // With two exchange rates, the pager starts at page 0. Advancing the main looper's clock
        // by three seconds moves it to 1, and another three seconds wraps it back to 0.
        HomeFragment home = home(dashboard());
        assertEquals(0, home.exchangeViewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, home.exchangeViewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, home.exchangeViewPager.getCurrentItem());
    }

    @Test
    public void mobileBankingLogoOpensPayTab() {
        // Clicking the first view inside the recycler's first child must start PayBill.
        DashboardHost host = dashboard();
        ((ViewGroup) home(host).recyclerView.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(PayBill.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    @Test
    public void currencyCodeRules() {
        // Example: " aed " gives AED even though the country is Bangladesh, so a given code beats
        // the country. The text "null" and an empty code fall back to the country, where
        // "United_States" gives USD and "United_Arab-Emirates" gives AED. "united states (usa)"
        // and a null country both give BDT.
        assertEquals("AED", HomeFragment.currencyCode(null, " aed ", "Bangladesh"));
        assertEquals("USD", HomeFragment.currencyCode(null, "null", "United_States"));
        assertEquals("AED", HomeFragment.currencyCode(null, "", "United_Arab-Emirates"));
        assertEquals("BDT", HomeFragment.currencyCode(null, null, "united states (usa)"));
        assertEquals("BDT", HomeFragment.currencyCode(null, "", null));
    }
}
