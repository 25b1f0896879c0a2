package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravedex.gameon.activities.MainActivity;
import com.ixvalio.webservice.entities.utils.Preferences;

import org.junit.Test;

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
}
