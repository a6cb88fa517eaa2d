/*
 * Exercises the profile screen against the stub server: loading the user's details, changing the
 * PIN and password, editing name and phone, and logging out. Most tests open Profile from the
 * dashboard's profile tab. They then use submit to fill a set of fields and press a button.
 * Outcomes are checked in field errors, toasts, the loading dialog and the first user record in
 * server.db. Some tests open Profile directly with an empty intent; this still works because the
 * login token stays in shared preferences.
 */
package com.garnevex.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.EditText;

import com.garnevex.topup.auth.LoginActivity;
import com.garnevex.topup.fragments.DashboardHost;
import com.garnevex.topup.screens.Profile;

import org.json.JSONObject;
import org.junit.Test;

public class ProfileTest extends TestSupport {

    /** Opens Profile from the dashboard's tab and waits until it has loaded. */
    private Profile profile() {
        DashboardHost host = dashboard();
        host.bottomNavigation.setSelectedItemId(R.id.Profile);
        Profile profile = open(Profile.class, nextStarted(host));
        waitFor(() -> !profile.loading.isShowing());
        return profile;
    }

    /**
     * texts pairs with fields by position and must be at least as long. The assertion after the
     * click needs loading to show at once, even for input the screen then rejects.
     */
    private static void submit(Profile profile, int button, EditText[] fields, String... texts) {
        for (int index = 0; index < fields.length; index++) {
            fields[index].setText(texts[index]);
        }
        profile.findViewById(button).performClick();
        assertTrue(profile.loading.isShowing());
    }

    /**
     * The first user record, which these tests treat as the logged-in account. Changes to it take
     * effect on the screen's next request.
     */
    private JSONObject user() throws Exception {
        return server.db.getJSONArray("users").getJSONObject(0);
    }

    @Test
    public void showsTheUsersProfileAndA401OpensTheDialog() throws Exception {
        Profile profile = profile();
        assertEquals("Rahim Uddin", profile.nameText.getText().toString());
        assertEquals(PHONE, profile.phoneText.getText().toString());
        // Passes once the avatar is no longer the placeholder drawable, that is, once the image
        // has loaded.
        waitFor(() -> shadowOf(profile.avatarView.getDrawable()).getCreatedFromResId() != R.drawable.ic_profile);

        // a profile without an image still shows the name and closes loading
        user().remove("profile_image");
        Profile bare = open(Profile.class, new Intent());
        waitFor(() -> !bare.loading.isShowing());
        assertEquals("Rahim Uddin", bare.nameText.getText().toString());

        // Replacing the stored token makes the next Profile opened show its response dialog with
        // the session message.
        profile.prefs.editor.putString("auth_token", "ended").apply();
        Profile expired = open(Profile.class, new Intent());
        waitFor(() -> expired.responseMsg.isShowing());
        assertEquals("Session expired, please log in again.", expired.responseMsg.messageView.getText().toString());
    }

    @Test
    public void changesThePin() throws Exception {
        Profile profile = profile();
        EditText[] fields = {profile.oldPinInput, profile.newPinInput, profile.confirmPinInput};
        submit(profile, R.id.changePinButton, fields, "000000", "111111", "111111");
        // Appending an empty string turns a missing error into the text null, so the wait does not
        // throw before the error is set.
        waitFor(() -> "Old PIN is incorrect".equals(profile.oldPinInput.getError() + ""));
        waitFor(() -> !profile.loading.isShowing());

        submit(profile, R.id.changePinButton, fields, "123456", "111111", "111111");
        waitFor(() -> "PIN changed successfully".equals(toast()));
        // On success all three fields are cleared and the new PIN is stored on the user record.
        assertEquals("", profile.oldPinInput.getText().toString() + profile.newPinInput.getText() + profile.confirmPinInput.getText());
        assertEquals("111111", user().getString("pin"));
        waitFor(() -> !profile.loading.isShowing());
    }

    @Test
    public void changesThePassword() throws Exception {
        Profile profile = profile();
        EditText[] fields = {profile.oldPasswordInput, profile.newPasswordInput, profile.confirmPasswordInput};
        submit(profile, R.id.changePasswordButton, fields, "wrong", "fresh123", "fresh123");
        waitFor(() -> "Old password is incorrect".equals(profile.oldPasswordInput.getError() + ""));
        waitFor(() -> !profile.loading.isShowing());

        submit(profile, R.id.changePasswordButton, fields, PASSWORD, "fresh123", "fresh123");
        waitFor(() -> "Password changed successfully".equals(toast()));
        assertEquals("", profile.oldPasswordInput.getText().toString() + profile.newPasswordInput.getText() + profile.confirmPasswordInput.getText());
        assertEquals("fresh123", user().getString("password"));
        waitFor(() -> !profile.loading.isShowing());
    }

    @Test
    public void updatesNameAndPhone() throws Exception {
        Profile profile = profile();
        EditText[] fields = {profile.nameText, profile.phoneText};
        // A name of only a space counts as missing, and a letter in the phone triggers the
        // digits-only rule.
        submit(profile, R.id.updateButton, fields, " ", "01x");
        waitFor(() -> "Name is required".equals(profile.nameText.getError() + ""));
        assertEquals("Phone must contain digits only", profile.phoneText.getError().toString());
        // With the account suspended the update fails; the test checks only that loading closes.
        user().put("suspended", true);
        submit(profile, R.id.updateButton, fields, "Rahim Ali", "01711111111");
        waitFor(() -> !profile.loading.isShowing());
        user().put("suspended", false);

        long start = SystemClock.uptimeMillis();
        submit(profile, R.id.updateButton, fields, "Rahim Ali", "01711111111");
        waitFor(() -> "Profile updated successfully".equals(toast()));
        // The success path keeps loading up for at least a second of looper time, which waitFor's
        // 10 ms steps advance.
        assertTrue(SystemClock.uptimeMillis() - start >= 1000);
        assertFalse(profile.loading.isShowing());
        assertEquals("Rahim Ali", user().getString("name"));
        assertEquals("01711111111", user().getString("phone"));
    }

    @Test
    public void logsOut() throws Exception {
        Profile profile = profile();
        String token = profile.prefs.getToken();
        // With the account suspended, logout fails with a toast, hides loading and keeps the
        // screen open.
        user().put("suspended", true);
        profile.findViewById(R.id.logoutButton).performClick();
        assertEquals("Logout Failed", toast());
        assertFalse(profile.loading.isShowing());
        user().put("suspended", false);
        profile.findViewById(R.id.logoutButton).performClick();
        Intent login = nextStarted(profile);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A successful logout starts login in a cleared task, empties the stored token and
        // finishes Profile.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("", profile.prefs.getToken());
        assertTrue(profile.isFinishing());

        // Putting the old token back does not restore the session; the server no longer accepts it
        // after logout.
        profile.prefs.editor.putString("auth_token", token).apply();
        Profile reopened = open(Profile.class, new Intent());
        waitFor(() -> reopened.responseMsg.isShowing());
    }
}
