/*
 * Robolectric tests of the History screen opened from the dashboard tile: the list order,
 * reloading on resume, a suspended account, a missing path, an ended token, and the back arrow.
 * Each test edits the server's db or the screen's apiUrl and prefs. It then pauses and resumes the
 * same controller, which makes the screen fetch again.
 */
package com.garnevex.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garnevex.topup.fragments.DashboardHost;
import com.garnevex.topup.screens.History;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HistoryTest extends TestSupport {

    /**
     * Set by openHistory and kept so a test can pause and resume the same activity.
     */
    private ActivityController<History> history;

    private History openHistory() {
        DashboardHost host = dashboard();
        home(host).getView().findViewById(R.id.historyView).performClick();
        // Builds History from the intent the tile started, so the screen gets the same extras as
        // in the app.
        history = Robolectric.buildActivity(History.class, nextStarted(host)).setup();
        History screen = history.get();
        // Waits until items arrived and loading closed, so the first assertions see a settled
        // list.
        waitFor(() -> !screen.items.isEmpty() && !screen.loading.isShowing());
        return screen;
    }

    private static String firstType(History screen) {
        // Type text of the first laid-out row; that row must be a ViewGroup holding typeView.
        return ((TextView) ((ViewGroup) screen.historyList.getChildAt(0)).findViewById(R.id.typeView)).getText().toString();
    }

    @Test
    public void listsHistoryNewestFirstAndReloadsOnResume() throws Exception {
        History screen = openHistory();
        assertEquals(2, screen.historyList.getChildCount());
        // The entry with id 2 must come first, so the server's newest entry sits on top.
        assertEquals("Recharge", firstType(screen));
        assertEquals(2, screen.items.get(0).id);

        JSONObject entry = new JSONObject("{\"id\":3,\"history_type\":\"Transfer\",\"amount\":\"20\",\"status\":\"success\","
                + "\"created_at\":\"2025-02-01 08:00:00\",\"details\":{}}");
        JSONObject user = server.db.getJSONArray("users").getJSONObject(0);
        // Puts the new entry before the old first one in the user's history, so the reload must
        // show Transfer on top.
        user.put("history", new org.json.JSONArray().put(entry).put(user.getJSONArray("history").get(0)));
        // Loading must already show after resume, before the answer arrives.
        history.pause().resume();
        assertTrue(screen.loading.isShowing());
        waitFor(() -> "Transfer".equals(firstType(screen)) && !screen.loading.isShowing());

        // an item without details: the items before it are shown and loading closes
        user.getJSONArray("history").getJSONObject(1).remove("details");
        history.pause().resume();
        waitFor(() -> !screen.loading.isShowing());
        assertEquals(1, screen.historyList.getChildCount());
    }

    @Test
    public void errorsShowDialogOrMessageAndFalseStatusKeepsList() throws Exception {
        History screen = openHistory();

        // A suspended account's answer must not replace the list: both items remain after loading
        // closes.
        server.db.getJSONArray("users").getJSONObject(0).put("suspended", true);
        history.pause().resume();
        waitFor(() -> !screen.loading.isShowing());
        assertEquals(2, screen.items.size());

        // A wrong path must give the "Not found" toast.
        screen.apiUrl = server.url() + "/missing";
        history.pause().resume();
        assertEquals("Not found", toast());

        // An unknown token, with the correct URL restored, must show the ResponseMsg dialog and
        // leave loading closed.
        screen.prefs.editor.putString("auth_token", "ended").apply();
        screen.apiUrl = server.url() + "/api/history";
        history.pause().resume();
        waitFor(() -> screen.responseMsg.isShowing());
        assertFalse(screen.loading.isShowing());
    }

    @Test
    public void backArrowClosesTheScreen() {
        History screen = openHistory();
        // The back image must finish the activity.
        screen.findViewById(R.id.img_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
