/*
 * Tests log-out and password change from the Settings screen. Log-out, from Settings or from the
 * Profile tab, must start LoginActivity, finish MainActivity, clear the stored session and make
 * the server refuse the old session. Password change is checked for success, for local field
 * errors that send no request, for a wrong old password, for a server error, and for replies that
 * arrive after the screen has closed. The helpers open screens through the drawer, fill in and
 * submit the three password fields, and check the error a field shows.
 */
package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.bravedex.gameon.activities.LoginActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.fragments.ChangePasswordFragment;
import com.bravedex.gameon.fragments.HomeFragment;
import com.bravedex.gameon.fragments.SettingsFragment;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.WalletResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Callback;

public class SettingsTest extends AppTestCase {

    @Test
    public void logOutFromSettingsAndFromProfileEndsTheSession() {
        String user = newUser();
        MainActivity main = logIn(user, PASSWORD);
        // Logs out from Settings, then logs in again to try the Profile tab's log-out.
        click(openSettings(main), R.id.logout);
        assertLoggedOut(main);

        main = logIn(user, PASSWORD);
        ((TabLayout) main.findViewById(R.id.tl_navigation)).getTabAt(4).select();
        click(shown(main, HomeFragment.class), R.id.logoutText);
        assertLoggedOut(main);
    }

    @Test
    public void changePasswordLetsTheUserLogInWithTheNewOneOnly() {
        String user = newUser();
        MainActivity main = logIn(user, PASSWORD);
        ChangePasswordFragment change = openChangePassword(main);
        submit(change, PASSWORD, "newpass1", "newpass1");
        // Success must return to Settings with the success toast.
        SettingsFragment settings = shown(main, SettingsFragment.class);
        assertEquals(main.getString(R.string.password_change_successfully), ShadowToast.getTextOfLatestToast());
        click(settings, R.id.logout);
        // Takes the started log-in intent so it does not linger for later checks.
        nextStarted(main);

        main = logIn(user, "newpass1");
        assertTrue(Preferences.getInstance(main).isLoggedIn());
        click(openSettings(main), R.id.logout);
        nextStarted(main);
        // A fresh LoginActivity tries the old password, which must now fail and start no activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, user, PASSWORD);
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void changePasswordRefusesBlankMismatchedAndWrongOldPasswords() {
        MainActivity main = logIn(newUser(), PASSWORD);
        ChangePasswordFragment change = openChangePassword(main);
        // Counts the dialogs shown so far; a progress dialog would raise the count only if a
        // request were sent.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // An old password of a single space counts as blank.
        assertError(main, R.string.enter_old_password, R.id.old_password, submit(change, " ", "", ""));
        assertError(main, R.string.enter_new_password, R.id.new_password, submit(change, PASSWORD, "", ""));
        assertError(main, R.string.enter_confirm_password, R.id.confirm_password, submit(change, PASSWORD, "newpass1", ""));
        // Both new fields are set but differ, so the error lands on the confirm field.
        assertError(main, R.string.password_doesnot_match, R.id.confirm_password, submit(change, PASSWORD, "newpass1", "newpass2"));
        // Runs queued main-thread work so that a dialog posted by any of the submits would be
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // no progress dialog: no call
        assertSame(change, screen(main));

        // Valid fields with a wrong old password go to the server, so a progress dialog appears
        // and the server's error toast follows.
        submit(change, "wrongpass", "newpass1", "newpass1");
        assertTrue(ShadowDialog.getShownDialogs().size() > dialogs);
        waitFor(() -> "The old password is not correct".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(change, screen(main));
    }

    /** A server error on change password says so; replies that come after the screen closed are dropped. */
    @Test
    public void changePasswordErrorAndRepliesAfterTheScreenClosed() {
        // A controller lets closeBeforeTheReply move the activity through its lifecycle while a
        // request is pending.
        ActivityController<MainActivity> app = loggedIn(newUser(), PASSWORD);
        ChangePasswordFragment change = openChangePassword(app.get());
        assertEquals(app.get().getString(R.string.error_toast),
                toastWhenFailing("ResetPassword", () -> submit(change, PASSWORD, "newpass1", "newpass1")));
        assertSame(change, screen(app.get()));
        // The screen closes before the reply comes; the fragment must end detached, and the reply
        // must change nothing.
        assertSame(change, closeBeforeTheReply(app, () -> submit(change, PASSWORD, "newpass1", "newpass1")));
        assertFalse(change.isAdded());

        // Still logged in: the launcher goes straight on.
        ActivityController<MainActivity> again = startFrom(MainActivity.class,
                nextStarted(Robolectric.buildActivity(LoginActivity.class).setup().get()));
        SettingsFragment settings = openSettings(again.get());
        // The log-out reply also arrives after the screen has closed.
        closeBeforeTheReply(again, () -> click(settings, R.id.logout));
        assertFalse(settings.isAdded());
    }

    private static SettingsFragment openSettings(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_item_setting, 0);
        return shown(main, SettingsFragment.class);
    }

    private static ChangePasswordFragment openChangePassword(MainActivity main) {
        click(openSettings(main), R.id.change_password);
        return shown(main, ChangePasswordFragment.class);
    }

    /** Fills the three fields, taps change, and returns the field marked with an error (or null). */
    private static EditText submit(ChangePasswordFragment change, String old, String fresh, String confirm) {
        // The two arrays share their order, so ids[k] receives values[k].
        int[] ids = {R.id.old_password, R.id.new_password, R.id.confirm_password};
        String[] values = {old, fresh, confirm};
        for (int k = 0; k < 3; k++) {
            EditText field = change.getView().findViewById(ids[k]);
            // Errors from an earlier submit are cleared first, so only this submit's error is
            // found.
            field.setError(null);
            field.setText(values[k]);
        }
        click(change, R.id.change_password);
        // Returns the first field with an error, in the order old, new, confirm, or null when none
        // has one.
        for (int id : ids)
            if (((EditText) change.getView().findViewById(id)).getError() != null)
                return change.getView().findViewById(id);
        return null;
    }

    private static void assertError(MainActivity main, int message, int field, EditText marked) {
        assertEquals(field, marked.getId());
        assertEquals(main.getString(message), marked.getError().toString());
    }

    private static void assertLoggedOut(MainActivity main) {
        Intent next = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(Preferences.getInstance(main).isLoggedIn());
        // The server must refuse a wallet request made with the ended session, which shows that
        // log-out ended the session on the server and not only in Preferences.
        WalletResponse reply = await((Callback<WalletResponse> c) -> WebServiceRequests.getInstance().getWalletAmmount(main, c));
        assertFalse(reply.getGetWalletAmountResult().isResult());
        assertEquals("Your session has ended. Please log in again",
                reply.getGetWalletAmountResult().getErrorDetail().getErrorMessage());
    }
}
