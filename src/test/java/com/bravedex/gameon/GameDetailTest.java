package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravedex.gameon.activities.GameActionDetail;
import com.bravedex.gameon.activities.GameDetailActivity;
import com.bravedex.gameon.activities.LoginActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.adapters.RateAdapter;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.AddAmountWallet;
import com.ixvalio.webservice.entities.CreateEventResponse;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.GetEventListResponse.GetEventListResultBean.DataBean;
import com.ixvalio.webservice.entities.LogInResponse;
import com.ixvalio.webservice.entities.ResponseJoined;
import com.ixvalio.webservice.entities.SendEventInvitationResponse;
import com.ixvalio.webservice.entities.WalletResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Jobs 10, 11, 12 and 15: a game's detail, joining and leaving, invitations, scores. */
public class GameDetailTest extends AppTestCase {

    private static final long HOUR = 3600000L;

    @Test
    public void detailShowsTheGameTheServerHolds() {
        String organiser = newUser(), player = newUser(), viewer = newUser();
        int id = createGame(organiser, "Sunday kick-about", 7, future(), "2:00");
        topUp(player, 20);
        call((Callback<ResponseJoined> c) -> WebServiceRequests.getInstance().joinRequest(app(), id, 7, c));
        MainActivity main = logIn(viewer, PASSWORD);
        GameDetailActivity detail = open(main, id);
        DataBean game = event(id);
        assertEquals("Sunday kick-about", main.getSupportActionBar().getTitle());
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(GeneralUtils.jsonStringToDate(game.getEventDate())), text(detail, R.id.date_id));
        assertEquals(game.getEventDateString(), text(detail, R.id.time));
        assertEquals("Football", text(detail, R.id.type));
        assertEquals("7.0", text(detail, R.id.rupee));
        assertEquals("1", text(detail, R.id.confirmed));
        assertEquals(String.valueOf(MainActivity.InvitedCount), text(detail, R.id.invited));
        assertEquals("5", text(detail, R.id.open));
        assertEquals("12 Park Road, Springfield", text(detail, R.id.tv_address));
        assertEquals("About Sunday kick-about", text(detail, R.id.discription));
        RecyclerView strip = detail.getView().findViewById(R.id.participants_list);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(1, strip.getAdapter().getItemCount());
        GoogleMap map = ((SupportMapFragment) detail.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
        assertEquals(51.5074, map.getCameraTarget().latitude, 1e-9);
        assertEquals(-0.1278, map.getCameraTarget().longitude, 1e-9);
        assertEquals(1, map.getMarkers().size());
        assertEquals(51.5074, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        shadowOf(main).clickMenuItem(R.id.share);
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String message = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains("Game Name : Football"));
        assertTrue(message, message.contains("Game Date : " + text(detail, R.id.date_id)));
    }

    @Test
    public void joinAndLeaveAFreeAndAPaidGame() {
        String organiser = newUser(), viewer = newUser();
        int free = createGame(organiser, "Free game", 0, future(), "1:00");
        int paid = createGame(organiser, "Paid game", 10, future(), "1:00");
        topUp(viewer, 25);
        MainActivity main = logIn(viewer, PASSWORD);
        for (int id : new int[]{free, paid}) {
            GameDetailActivity detail = open(main, id);
            click(detail, R.id.join);
            if (id == paid) {
                assertEquals(0, event(id).getAttending());
                confirm();
            }
            waitFor(() -> shown(detail, R.id.leave) && !shown(detail, R.id.join));
            assertEquals(1, event(id).getAttending());
            assertEquals(id == paid ? 15 : 25, wallet());
            click(detail, R.id.leave);
            confirm();
            waitFor(() -> shown(detail, R.id.join) && !shown(detail, R.id.leave));
            assertEquals(0, event(id).getAttending());
            main.onBackPressed();
        }
        assertEquals(25, wallet());
    }

    @Test
    public void invitedUserAcceptsOneGameAndRejectsAnother() {
        String organiser = newUser(), viewer = newUser();
        int accepted = createGame(organiser, "Accept me", 0, future(), "1:00");
        int rejected = createGame(organiser, "Reject me", 0, future(), "1:00");
        int viewerId = as(viewer);
        as(organiser);
        for (int id : new int[]{accepted, rejected})
            call((Callback<SendEventInvitationResponse> c) -> WebServiceRequests.getInstance().sendEventInvitation(app(), id, viewerId, c));
        MainActivity main = logIn(viewer, PASSWORD);
        GameDetailActivity detail = open(main, accepted);
        assertTrue(shown(detail, R.id.accept) && shown(detail, R.id.reject) && !shown(detail, R.id.join));
        click(detail, R.id.accept);
        waitFor(() -> shown(detail, R.id.leave) && !shown(detail, R.id.accept) && !shown(detail, R.id.reject));
        assertEquals(1, event(accepted).getAttending());
        assertTrue(event(accepted).isIsAccepted());
        main.onBackPressed();
        GameDetailActivity other = open(main, rejected);
        click(other, R.id.reject);
        waitFor(() -> !shown(other, R.id.accept) && !shown(other, R.id.reject));
        assertFalse("leave offered for a game not joined", shown(other, R.id.leave));
        assertEquals(0, event(rejected).getIsInvited());
        assertEquals(0, event(rejected).getAttending());
    }

    @Test
    public void scoreAndAddScoreListEveryParticipantOnlyAddScoreTakesInput() {
        String organiser = newUser(), one = newUser(), two = newUser();
        int id = createGame(organiser, "Running game", 0, System.currentTimeMillis() - HOUR / 2, "3:00");
        for (String player : new String[]{one, two}) {
            as(player);
            call((Callback<ResponseJoined> c) -> WebServiceRequests.getInstance().joinRequest(app(), id, 0, c));
        }
        MainActivity main = logIn(organiser, PASSWORD);
        GameDetailActivity detail = open(main, id);
        assertTrue(shown(detail, R.id.score) && shown(detail, R.id.addscore) && !shown(detail, R.id.invite));
        click(detail, R.id.score);
        assertScoreRows(main, false);
        main.onBackPressed();
        waitFor(() -> container(main) instanceof GameDetailActivity && container(main).getView() != null);
        click((GameDetailActivity) container(main), R.id.addscore);
        assertScoreRows(main, true);
    }

    @Test
    public void paidJoinWithAnEmptyWalletShowsTheServersRefusal() {
        String organiser = newUser(), viewer = newUser();
        int paid = createGame(organiser, "Too dear", 10, future(), "1:00");
        MainActivity main = logIn(viewer, PASSWORD);
        GameDetailActivity detail = open(main, paid);
        click(detail, R.id.join);
        confirm();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Not enough money"));
        assertTrue(shown(detail, R.id.join) && !shown(detail, R.id.leave));
        assertEquals(0, event(paid).getAttending());
    }

    @Test
    public void guestSeesNoActionButtons() {
        String organiser = newUser();
        int id = createGame(organiser, "Open game", 0, future(), "1:00");
        resetApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.guestButton).performClick();
        MainActivity main = startFrom(MainActivity.class, nextStarted(login)).get();
        GameDetailActivity detail = open(main, id);
        for (int button : new int[]{R.id.accept, R.id.reject, R.id.score, R.id.rate, R.id.invite, R.id.addscore, R.id.join, R.id.leave})
            assertFalse(shown(detail, button));
    }

    private void assertScoreRows(MainActivity main, boolean editable) {
        waitFor(() -> container(main) instanceof GameActionDetail && container(main).getView() != null);
        RecyclerView rows = container(main).getView().findViewById(R.id.rate_participant);
        assertTrue(rows.getAdapter() instanceof RateAdapter);
        assertEquals(2, rows.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
            rows.getAdapter().bindViewHolder(row, i);
            assertEquals(editable, row.itemView.findViewById(R.id.set_rate).isFocusable());
            assertEquals("Football", ((TextView) row.itemView.findViewById(R.id.selectPositionsId)).getText().toString());
        }
    }

    /** Taps the game's card in the Games grid and returns the detail it opens. */
    private static GameDetailActivity open(MainActivity main, int eventId) {
        waitFor(() -> container(main) != null && container(main).getView() != null
                && ((RecyclerView) main.findViewById(R.id.games_recycler_view)).getAdapter() != null);
        List<DataBean> all = events(0);
        int position = 0;
        while (all.get(position).getEventId() != eventId)
            position++;
        RecyclerView grid = main.findViewById(R.id.games_recycler_view);
        RecyclerView.ViewHolder card = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(card, position);
        card.itemView.findViewById(R.id.iv_main).performClick();
        waitFor(() -> container(main) instanceof GameDetailActivity && container(main).getView() != null);
        return (GameDetailActivity) container(main);
    }

    private static Fragment container(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    private static boolean shown(Fragment screen, int id) {
        return screen.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void click(Fragment screen, int id) {
        assertTrue(shown(screen, id));
        screen.getView().findViewById(id).performClick();
    }

    private static void confirm() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T> T call(Consumer<Callback<T>> request) {
        AtomicReference<Response<T>> reply = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                reply.set(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        waitFor(() -> reply.get() != null);
        return reply.get().body();
    }

    /** Signs the user in on the server only, so fixture calls go out as them; returns the user id. */
    private static int as(String username) {
        LogInResponse reply = call((Callback<LogInResponse> c) -> WebServiceRequests.getInstance().logIn(app(), username, PASSWORD, c));
        Preferences preferences = Preferences.getInstance(app());
        preferences.setAuthToken(reply.getSignInResult().getData().getAuthToken());
        preferences.setUserName(reply.getSignInResult().getData().getUsername());
        preferences.setUserId(reply.getSignInResult().getData().getUserDetails().getUserId());
        return preferences.getUserId();
    }

    /** A game at field 101 for six players, created by the organiser; returns its id. */
    private static int createGame(String organiser, String name, float fee, long start, String duration) {
        as(organiser);
        CreateEventResponse reply = call((Callback<CreateEventResponse> c) ->
                WebServiceRequests.getInstance().createEvent(app(), "About " + name, GeneralUtils.dateToJSONString(new Date(start)),
                        name, fee, true, 6, duration, 103, c));
        assertTrue(reply.getCreateEventResult().isResult());
        return reply.getCreateEventResult().getData().getEventId();
    }

    private static long future() {
        return System.currentTimeMillis() + 20 * 24 * HOUR;
    }

    private static void topUp(String username, int amount) {
        as(username);
        call((Callback<AddAmountWallet> c) -> WebServiceRequests.getInstance().addAmmount(app(), amount,
                101, "Top-up", "", "PAY-1", "USD", "approved", amount, 0, 0, "", 0, username, c));
    }

    private static List<DataBean> events(int eventId) {
        int me = Preferences.getInstance(app()).getUserId();
        return call((Callback<GetEventListResponse> c) -> WebServiceRequests.getInstance().getEventList(app(), eventId, 0, me,
                0, 0, null, null, null, 0, c)).getGetEventListResult().getData();
    }

    private static DataBean event(int eventId) {
        return events(eventId).get(0);
    }

    private static int wallet() {
        return call((Callback<WalletResponse> c) -> WebServiceRequests.getInstance().getWalletAmmount(app(), c)).getGetWalletAmountResult().getData();
    }
}
