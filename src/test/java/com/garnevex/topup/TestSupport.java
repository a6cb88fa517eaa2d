/*
 * Base for the screen tests: each test gets its own stub server and drives the app through
 * Robolectric by building activities and clicking their views. The helpers chain in one order.
 * typeLogin starts the login, nextStarted takes the intent it started, and open builds the next
 * activity from that intent. dashboard ties these steps together. Results that depend on the
 * server are waited for with waitFor rather than read straight away.
 */
package com.garnevex.topup;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garnevex.topup.auth.LoginActivity;
import com.garnevex.topup.fragments.DashboardHost;
import com.garnevex.topup.fragments.HomeFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Starts the stub server for each test and drives the app as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    public static final String PHONE = "01700000000";
    public static final String PASSWORD = "secret123";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, 10 ms of its clock at a time, until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time. idleFor runs the main-looper tasks that fall due within
        // 10 ms of looper time, and the sleep gives work on other threads time to post its
        // results.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast and returns its text. */
    public static String toast() {
        // Returns at once if any toast was shown earlier in the test, so the text may belong to an
        // older toast. Callers must make sure the expected toast has already appeared.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the activity starts another one, and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each start can be read only
        // once. The one-element array carries the intent out of the lambda.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Types the phone and password into the launcher's login screen and taps login. */
    public static LoginActivity typeLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneInput.setText(phone);
        login.passwordInput.setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    /** Logs in and opens the dashboard, waiting until the home screen has loaded. */
    public static DashboardHost dashboard() {
        DashboardHost host = open(DashboardHost.class, nextStarted(typeLogin(PHONE, PASSWORD)));
        // Both conditions must hold: a non-empty name shows the profile has arrived, and the
        // closed loading dialog shows the load has finished.
        waitFor(() -> home(host).nameText.getText().length() > 0 && !home(host).loading.isShowing());
        return host;
    }

    public static HomeFragment home(DashboardHost host) {
        // Throws ClassCastException if the container holds a different fragment.
        return (HomeFragment) host.getFragmentManager().findFragmentById(R.id.container);
    }
}
