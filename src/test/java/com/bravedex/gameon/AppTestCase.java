package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravedex.gameon.activities.ChooseGameActivity;
import com.bravedex.gameon.activities.FootBallActivity;
import com.bravedex.gameon.activities.GameDetailActivity;
import com.bravedex.gameon.activities.LoginActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.fragments.GamesFragment;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.facebook.AccessToken;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvalio.stubserver.StubServer;
import com.ixvalio.webservice.ApiClient;
import com.ixvalio.webservice.GamesAndPositionsIds;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.CreateEventResponse;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.GetEventListResponse.GetEventListResultBean.DataBean;
import com.ixvalio.webservice.entities.LogInResponse;
import com.ixvalio.webservice.entities.SignUpResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the app under Robolectric against the stub server, started once per run on 127.0.0.1,
 * and holds the fixture and screen helpers the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Fixtures and direct calls send GeneralUtils.SHA1 of this. The log-in form is typed the plain
     * text, as a person would type it.
     */
    protected static final String PASSWORD = "secret12";
    /** The stub server; failNext(call) makes that call's next answer an HTTP error. */
    protected static final StubServer server = StubServer.start(0);
    /**
     * Counts the users made in this run, shared by newUser and bareUser, so that each fixture name
     * differs.
     */
    private static int users;

    static {
        // Set in the static block, before any test runs. call() reads this property back to reach
        // the stub server.
        System.setProperty("gameon.baseUrl", server.baseUrl());
    }

    /**
     * Preferences and MainActivity's static fields outlive a test in the same JVM. Clearing them
     * stops one test's session, guest mode or team list from leaking into the next.
     */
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
        // Polls instead of blocking. Retrofit delivers callbacks on the main looper, and that
        // looper runs only when idled here.
        long end = System.currentTimeMillis() + 5000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                // The sleep gives the stub server's thread time to answer. At 20 ms a round, five
                // seconds allow about 250 rounds.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition fails the test with its cause kept. An
            // AssertionError is an Error, so it passes through this catch unchanged.
            throw new AssertionError(e);
        }
        // Reached only when the time runs out.
        fail("condition not met in time");
    }

    /** The app under test (a Context for fixture calls). */
    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs one WebServiceRequests call (fixture or check) and waits for its reply body. */
    protected static <T> T await(Consumer<Callback<T>> request) {
        final AtomicReference<Response<T>> reply = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The whole Response is stored; the body is read on the test thread after waitFor.
                reply.set(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Thrown on the main looper during waitFor's idle(). The test therefore fails at
                // once instead of waiting out the five seconds.
                throw new AssertionError(t);
            }
        });
        waitFor(() -> reply.get() != null);
        // body() is null for an HTTP error reply, so callers that dereference it fail with
        // NullPointerException.
        return reply.get().body();
    }

    /** Signs a new user up on the server (the fixture, not the job) and returns the user name. */
    protected static String newUser() {
        final String username = "player" + (++users) + "x" + (System.nanoTime() % 100000);
        GamesAndPositionsIds football = new GamesAndPositionsIds(103);
        football.setPositionsId(117);
        SignUpResponse reply = await((Callback<SignUpResponse> c) -> WebServiceRequests.getInstance().signUp(app(),
                new Date(0), username + "@example.com", GeneralUtils.SHA1(PASSWORD), "First" + users, "Last",
                "Male", "img", null, 52.5, 13.4, "0123456789", username, "1 Main Street",
                new GamesAndPositionsIds[]{football}, c));
        // A refused sign-up fails here with the server's own message, not later as a missing user.
        if (!reply.getSignUpResult().isResult()) {
            fail(reply.getSignUpResult().getErrorDetail().getErrorMessage());
        }
        return username;
    }

    /** Logs in through WebServiceRequests (no screens); on success the session goes into Preferences. */
    protected static LogInResponse.SignInResultBean signIn(String username, String password) {
        LogInResponse.SignInResultBean result = await((Callback<LogInResponse> c) -> WebServiceRequests.getInstance()
                .logIn(app(), username, password, c)).getSignInResult();
        // Only a successful reply touches Preferences; a refused one leaves the previous session
        // in place.
        if (result.isResult()) {
            Preferences preferences = Preferences.getInstance(app());
            preferences.setUserName(result.getData().getUsername());
            preferences.setAuthToken(result.getData().getAuthToken());
            preferences.setUserId(result.getData().getUserDetails().getUserId());
        }
        return result;
    }

    /** Fixture: later calls go out as this user (a session in Preferences, not logged in); returns the id. */
    protected static int signIn(String username) {
        // Unlike signIn(username, password), this does not check isResult(). A refused log-in
        // surfaces at getData().
        return signIn(username, PASSWORD).getData().getUserDetails().getUserId();
    }

    /** Fixture: the signed-in user creates a game for six players at field 101; returns its id. */
    protected static int createGame(String name, int gameType, float fee, boolean isPublic, long start, String duration) {
        CreateEventResponse reply = await((Callback<CreateEventResponse> c) -> WebServiceRequests.getInstance()
                .createEvent(app(), "About " + name, GeneralUtils.dateToJSONString(new Date(start)), name, fee,
                        isPublic, 6, duration, gameType, c));
        // Fails at once on a refusal, so no test goes on with an id from a failed create.
        assertTrue(reply.getCreateEventResult().isResult());
        return reply.getCreateEventResult().getData().getEventId();
    }

    /** The time that many days from now, in ms. */
    protected static long inDays(int days) {
        // The L makes the product a long. 30 days is 2,592,000,000 ms, more than int's
        // 2,147,483,647.
        return System.currentTimeMillis() + days * 86400000L;
    }

    /** What the server lists for the signed-in user with no filter (or only the game, if eventId is set). */
    protected static List<DataBean> events(int eventId) {
        // The id comes from Preferences, so call signIn first. After resetApp it is 0.
        int me = Preferences.getInstance(app()).getUserId();
        return await((Callback<GetEventListResponse> c) -> WebServiceRequests.getInstance().getEventList(app(),
                eventId, 0, me, 0, 0, null, null, null, 0, c)).getGetEventListResult().getData();
    }

    /** Posts a call straight to the stub server (fixtures and checks only) and returns its Result object. */
    protected static JsonObject call(String name, Object... keyValues) {
        Map<String, Object> body = new HashMap<>();
        // keyValues alternates key and value, and each key must be a String. An odd count throws
        // ArrayIndexOutOfBoundsException at the last key.
        for (int k = 0; k < keyValues.length; k += 2)
            body.put((String) keyValues[k], keyValues[k + 1]);
        try {
            // No separator is added between base URL and call name, so the base's own ending
            // decides the path. Example: base + "SignIn/".
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("gameon.baseUrl") + name + "/").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream() throws on an HTTP error status, and that becomes the AssertionError
            // below.
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                // The payload sits under "<name>Result", e.g. SignInResult for SignIn. If that key
                // is missing, the result is null.
                return new Gson().fromJson(in, JsonObject.class).getAsJsonObject(name + "Result");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the user in on the server by a direct call and returns the session data (AuthToken, UserDetails). */
    protected static JsonObject session(String username) {
        // A direct call, so the password is sent hashed, as the fixtures sign up with it.
        JsonObject r = call("SignIn", "Username", username, "Password", GeneralUtils.SHA1(PASSWORD), "APIKey", "YOUR_API_KEY");
        assertTrue(r.toString(), r.get("Result").getAsBoolean());
        return r.getAsJsonObject("Data");
    }

    /** The session's AuthToken, for direct calls. */
    protected static String token(JsonObject session) {
        return session.get("AuthToken").getAsString();
    }

    /** The session's user id. */
    protected static int id(JsonObject session) {
        return session.getAsJsonObject("UserDetails").get("UserId").getAsInt();
    }

    /** The user as the server holds it now. */
    protected static JsonObject user(int id) {
        // Data is an array here, and only its first entry is read.
        return call("GetUser", "AuthToken", "YOUR_API_KEY", "UserId", id).getAsJsonArray("Data").get(0).getAsJsonObject();
    }

    /** Types into LoginActivity and taps log-in, then opens the MainActivity it starts. */
    protected static MainActivity logIn(String username, String password) {
        return loggedIn(username, password).get();
    }

    /** As logIn, but returns the phone's hold on the MainActivity, to turn (recreate) or close it later. */
    protected static ActivityController<MainActivity> loggedIn(String username, String password) {
        // setup() runs create, start and resume, so the form's views exist before typing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, username, password);
        Intent next = nextStarted(login);
        return startFrom(MainActivity.class, next);
    }

    /**
     * Taps, then turns the phone (the activity and its screens are made anew) before the stub server
     * answers; waits for the new activity's Games grid and a little more; returns the new activity.
     */
    protected static MainActivity turn(ActivityController<MainActivity> phone, Runnable tap) {
        // While this lock is held the stub server cannot answer. The reply to the tap therefore
        // always arrives after recreate, at the new activity.
        synchronized (server) {
            tap.run();
            phone.recreate();
        }
        // After recreate, get() returns the new instance; the old one is destroyed.
        MainActivity main = phone.get();
        waitFor(() -> screen(main) instanceof GamesFragment
                && ((RecyclerView) main.findViewById(R.id.games_recycler_view)).getAdapter() != null);
        // A further 200 ms of looper runs, so callbacks arriving late reach the new screens within
        // this test.
        long end = System.currentTimeMillis() + 200;
        waitFor(() -> System.currentTimeMillis() > end);
        return main;
    }

    /** Makes the call's next answer an HTTP error, taps, and returns the toast that follows. */
    protected static String toastWhenFailing(String call, Runnable tap) {
        // failNext comes before the tap, so the tap's own request is the one that fails.
        server.failNext(call);
        // Counted before tapping, so a toast shown earlier does not satisfy the wait.
        int shown = ShadowToast.shownToastCount();
        tap.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs a user up on the server with the required fields only (no phone, no game); returns the session data. */
    protected static JsonObject bareUser() {
        String username = "bare" + (++users) + "x" + (System.nanoTime() % 100000);
        JsonObject r = call("SignUp", "APIKey", "YOUR_API_KEY", "Username", username, "EmailId", username + "@example.com",
                "Password", GeneralUtils.SHA1(PASSWORD), "FirstName", "Bare" + users, "LastName", "Last");
        assertTrue(r.toString(), r.get("Result").getAsBoolean());
        return r.getAsJsonObject("Data");
    }

    /** Types the user name and password into the log-in form and taps log-in. */
    protected static void logIn(LoginActivity login, String username, String password) {
        type(login, R.id.userNameEdit, username);
        type(login, R.id.passwordEdit, password);
        login.findViewById(R.id.loginButton).performClick();
    }

    /** Runs the step and closes the activity before the stub server answers; returns the screen left. */
    protected static Fragment closeBeforeTheReply(ActivityController<MainActivity> app, Runnable step) {
        Fragment left;
        synchronized (server) { // the stub server answers a call only while it holds this lock
            step.run();
            // Read before destroy, while the fragment manager still holds the screen.
            left = screen(app.get());
            // Destroyed while the lock is held, so the reply can only come after.
            app.pause().stop().destroy();
        }
        // Treats ApiClient's call factory as an OkHttpClient. No running calls means every reply
        // has come back.
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        // Runs the callbacks those replies posted, now into the destroyed activity, so any crash
        // shows inside this test.
        shadowOf(Looper.getMainLooper()).idle();
        return left;
    }

    /** Taps the guest button of a new LoginActivity, then opens the MainActivity it starts. */
    protected static MainActivity guest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.guestButton).performClick();
        return startFrom(MainActivity.class, nextStarted(login)).get();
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

    /** Types the text into the activity's EditText. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen (fragment) in the activity's R.id.container, after running the main looper. */
    protected static Fragment screen(FragmentActivity activity) {
        // Idles first, so pending fragment transactions are committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits for a fragment of the type in MainActivity's container and returns it. */
    protected static <T extends Fragment> T shown(final MainActivity main, final Class<T> type) {
        waitFor(() -> type.isInstance(screen(main)));
        return type.cast(screen(main));
    }

    /** Waits for the container's screen to fill the list with the given id. */
    protected static RecyclerView shownList(MainActivity main, int id) {
        waitFor(() -> screen(main).getView() != null && ((RecyclerView) screen(main).getView()
                .findViewById(id)).getAdapter() != null);
        return screen(main).getView().findViewById(id);
    }

    /** The game whose detail the container shows. */
    protected static DataBean shownGame(MainActivity main) {
        Fragment detail = screen(main);
        assertTrue(detail instanceof GameDetailActivity);
        // The detail receives its game as the Serializable argument "list".
        return (DataBean) detail.getArguments().getSerializable("list");
    }

    /** Taps the game's card in the Games grid, at its place in the server's list; returns the detail it opens. */
    protected static GameDetailActivity openGame(MainActivity main, int eventId) {
        // The card's position comes from the server's list order, so the grid must show games in
        // that order. An id not in the list runs off its end with IndexOutOfBoundsException.
        List<DataBean> games = events(0);
        int position = 0;
        while (games.get(position).getEventId() != eventId)
            position++;
        // Waits until the grid holds as many games as the server listed, so the position found
        // above is valid.
        waitFor(() -> screen(main) != null && screen(main).getView() != null
                && ((RecyclerView) main.findViewById(R.id.games_recycler_view)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.games_recycler_view)).getAdapter().getItemCount() == games.size());
        row(main.findViewById(R.id.games_recycler_view), position).findViewById(R.id.iv_main).performClick();
        waitFor(() -> screen(main) instanceof GameDetailActivity && screen(main).getView() != null);
        return (GameDetailActivity) screen(main);
    }

    /** The list's row at the position, bound by its adapter. */
    protected static View row(RecyclerView list, int position) {
        // Binds a fresh holder instead of finding a laid-out child, so rows off screen can be
        // tapped too. Every row is made with view type 0.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Lays the list out in a 1000 x 100000 px box, so every row has a child view; returns the list. */
    protected static RecyclerView layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // At exactly 100000 px high, every row that fits in that height gets a child view for the
        // getChildAt searches.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
        return list;
    }

    /** The text of the TextView inside the view. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the TextView on the screen. */
    protected static String text(Fragment screen, int id) {
        return text(screen.getView(), id);
    }

    /** Taps the view of the screen, which must be shown. */
    protected static void click(Fragment screen, int id) {
        View view = screen.getView().findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
    }

    /** Taps the label and sets the day in the DatePickerDialog it opens. */
    protected static void pickDate(View label, Calendar day) {
        label.performClick();
        // The picker must be the latest dialog; any dialog shown after the tap breaks this cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the dialog to close, so the date listener has run.
        waitFor(() -> !picker.isShowing());
    }

    /** Picks an item of the list dialog shown last (support AlertDialog). */
    protected static void pickFromLatestDialog(int position) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    /** Picks the item showing the text in the list dialog shown last. */
    protected static void pickFromLatestDialog(String item) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int position = 0;
        // An item not in the list runs off its end and fails with an exception from the adapter.
        while (!item.equals(list.getItemAtPosition(position)))
            position++;
        pickFromLatestDialog(position);
    }

    /** In ChooseGameActivity: taps Football's position, picks one in FootBallActivity and hands the result back. */
    protected static void pickFootball(ChooseGameActivity choose, int positionId) {
        RecyclerView games = choose.findViewById(R.id.selectGameList);
        // Adapter position 2 must already have a laid-out view holder, otherwise
        // findViewHolderForAdapterPosition returns null.
        games.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.selectPositionsId).performClick();
        Intent pick = nextStarted(choose);
        FootBallActivity football = startFrom(FootBallActivity.class, pick).get();
        football.findViewById(positionId).performClick();
        // The result is handed back explicitly, because the two activities were built separately
        // and nothing routes it between them.
        shadowOf(choose).receiveResult(pick, shadowOf(football).getResultCode(), shadowOf(football).getResultIntent());
        // Laid out again, so the rows show the chosen position.
        layOut(games);
    }

    /** The map of the SupportMapFragment (R.id.map) inside the screen. */
    protected static GoogleMap map(Fragment screen) {
        return ((SupportMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
    }
}
