/*
 * Tests LoginActivity: a valid log-in opens MainActivity and stores the session in Preferences,
 * while blank fields or a wrong password show errors and store nothing.
 */
package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.bravedex.gameon.activities.LoginActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.ixvalio.webservice.entities.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    @Test
    public void logInOpensMainActivityWithTheUsersSession() {
        String username = newUser();
        MainActivity main = logIn(username, PASSWORD);
        Preferences preferences = Preferences.getInstance(main);
        assertTrue(preferences.isLoggedIn());
        assertEquals(username, preferences.getUserName());
        assertTrue(preferences.getUserId() > 0);
    }

    @Test
    public void blankFieldsAndAWrongPasswordShowTheirErrors() {
        String username = newUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText name = login.findViewById(R.id.userNameEdit);
        EditText password = login.findViewById(R.id.passwordEdit);

        // With both fields empty only the username error is checked; the password error is checked
        // once a username is set.
        login.findViewById(R.id.loginButton).performClick();
        assertEquals(login.getString(R.string.login_enter_username), String.valueOf(name.getError()));
        name.setText(username);
        login.findViewById(R.id.loginButton).performClick();
        assertEquals(login.getString(R.string.login_enter_password), String.valueOf(password.getError()));

        password.setText("wrong-one");
        login.findViewById(R.id.loginButton).performClick();
        // The server reply arrives asynchronously, so the test waits for the toast before reading
        // it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        // A failed log-in must start no activity and must leave the session logged out.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(Preferences.getInstance(login).isLoggedIn());
    }
}
