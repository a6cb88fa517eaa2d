package stubserver;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnevex.topup.TestSupport;
import com.garnevex.topup.auth.LoginActivity;
import com.garnevex.topup.fragments.DashboardHost;

import org.junit.Test;

/**
 * Starts the app under Robolectric from its launcher activity, against the stub server, logs in
 * as the seeded user and prints what each screen shows. Run: mvn -q test-compile exec:exec
 */
public class StartApp extends TestSupport {
    @Test
    public void start() {
        LoginActivity login = typeLogin(PHONE, PASSWORD);
        print(login);
        DashboardHost host = open(DashboardHost.class, nextStarted(login));
        waitFor(() -> home(host).nameText.getText().length() > 0);
        print(host);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
            print(((ViewGroup) view).getChildAt(index));
        }
    }
}
