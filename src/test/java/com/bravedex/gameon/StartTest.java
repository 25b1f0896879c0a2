/*
 * Checks the first screens against the stub server: LoginActivity shows its form unless a user is
 * already logged in, in which case it starts MainActivity and finishes. A guest reaches
 * MainActivity with an empty toolbar menu and is sent back to login from the second tab. The
 * forgot-password dialog refuses a malformed email, closes after the server's answer, and stays
 * open with an error toast when the ForgetPassword call fails.
 */
package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.bravedex.gameon.activities.LoginActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.fragments.ChangePasswordDialog;
import com.ixvalio.webservice.entities.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch, guest and forgot password. */
public class StartTest extends AppTestCase {

    @Test
    public void launchShowsTheLoginFormAndALoggedInUserGoesStraightOn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(login.findViewById(R.id.userNameEdit));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // Logging a new user in leaves the logged-in flag set, which is what lets the next
        // LoginActivity go straight on.
        logIn(newUser(), PASSWORD);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = nextStarted(again);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Login finishes itself so going back from MainActivity does not return to the form.
        assertTrue(again.isFinishing());
        assertNotNull(screen(startFrom(MainActivity.class, next).get()));
    }

    @Test
    public void guestOpensMainActivityAndMyGamesSendsThemBackToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.guestButton).performClick();
        // The guest flag is set by the tap itself, before MainActivity is started.
        assertTrue(Preferences.getInstance(login).isFromGuest());
        MainActivity main = startFrom(MainActivity.class, nextStarted(login)).get();
        assertNotNull(screen(main));
        // A guest's toolbar gets no menu items at all.
        assertEquals(0, ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().size());

        ((TabLayout) main.findViewById(R.id.tl_navigation)).getTabAt(1).select();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void forgotPasswordChecksTheEmailAndShowsTheServersAnswer() {
        String username = newUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgotPasswordText).performClick();
        ChangePasswordDialog dialog = (ChangePasswordDialog) ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.edit_text);

        email.setText("not-an-email");
        dialog.findViewById(R.id.submit).performClick();
        // A malformed address is refused in the dialog with a field error, before anything reaches
        // the server.
        assertEquals(login.getString(R.string.enter_valid_email), String.valueOf(email.getError()));

        email.setText(username + "@example.com");
        dialog.findViewById(R.id.submit).performClick();
        // The server's answer arrives asynchronously, so the test waits for a toast before reading
        // its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("A link to reset your password has been sent to " + username + "@example.com",
                ShadowToast.getTextOfLatestToast());
        // A successful request closes the dialog.
        assertFalse(dialog.isShowing());

        // A server error: the dialog stays open and says something went wrong.
        login.findViewById(R.id.forgotPasswordText).performClick();
        ChangePasswordDialog again = (ChangePasswordDialog) ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.edit_text)).setText(username + "@example.com");
        // toastWhenFailing makes the ForgetPassword call fail while the submit button is tapped
        // and returns the toast shown, which must be the generic error text.
        assertEquals(login.getString(R.string.error_toast), toastWhenFailing("ForgetPassword", again.findViewById(R.id.submit)::performClick));
        assertTrue(again.isShowing());
    }
}
