package com.bravedex.gameon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bravedex.gameon.activities.LoginActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.facebook.AccessToken;
import com.ixvalio.stubserver.StubServer;
import com.ixvalio.webservice.GamesAndPositionsIds;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.SignUpResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the app under Robolectric against the stub server, started once per run on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String PASSWORD = "secret12";
    private static int users;

    static {
        System.setProperty("gameon.baseUrl", StubServer.start(0).baseUrl());
    }

    @Before
    public void resetApp() {
        Preferences preferences = Preferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.setLoggedIn(false);
        preferences.setisFromGuest(false);
        preferences.setfbLogin(false);
        preferences.setAuthToken("");
        preferences.setUserId(0);
        preferences.setUserName("");
        AccessToken.setCurrentAccessToken(null);
        MainActivity.isTeam = false;
        MainActivity.isfromMyGame = false;
        MainActivity.teamArrayList.clear();
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 5000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Signs a new user up on the server (the fixture, not the job) and returns the user name. */
    protected static String newUser() {
        final String username = "player" + (++users) + "x" + (System.nanoTime() % 100000);
        final AtomicReference<Response<SignUpResponse>> reply = new AtomicReference<>();
        GamesAndPositionsIds football = new GamesAndPositionsIds(103);
        football.setPositionsId(117);
        WebServiceRequests.getInstance().signUp(RuntimeEnvironment.getApplication(), new Date(0),
                username + "@example.com", GeneralUtils.SHA1(PASSWORD), "First" + users, "Last",
                "Male", "img", null, 52.5, 13.4, "0123456789", username, "1 Main Street",
                new GamesAndPositionsIds[]{football}, new Callback<SignUpResponse>() {
                    @Override
                    public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                        reply.set(response);
                    }

                    @Override
                    public void onFailure(Call<SignUpResponse> call, Throwable t) {
                        throw new AssertionError(t);
                    }
                });
        waitFor(() -> reply.get() != null);
        if (!reply.get().body().getSignUpResult().isResult()) {
            fail(reply.get().body().getSignUpResult().getErrorDetail().getErrorMessage());
        }
        return username;
    }

    /** Types into LoginActivity and taps log-in, then opens the MainActivity it starts. */
    protected static MainActivity logIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userNameEdit)).setText(username);
        ((EditText) login.findViewById(R.id.passwordEdit)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        Intent next = nextStarted(login);
        return startFrom(MainActivity.class, next).get();
    }

    /** Waits for the activity to start another one and returns its intent. */
    protected static Intent nextStarted(final Activity activity) {
        final AtomicReference<Intent> started = new AtomicReference<>();
        waitFor(() -> {
            started.set(shadowOf(activity).getNextStartedActivity());
            return started.get() != null;
        });
        assertNotNull(started.get());
        return started.get();
    }

    /** Builds the started activity from its intent, as the phone would. */
    protected static <T extends Activity> ActivityController<T> startFrom(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }
}
