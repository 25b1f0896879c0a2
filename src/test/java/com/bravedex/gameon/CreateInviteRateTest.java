package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bravedex.gameon.activities.GameDetailActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.adapters.AllUserAdapter;
import com.bravedex.gameon.adapters.RateInviteAdapter;
import com.bravedex.gameon.fragments.CreatFragment;
import com.bravedex.gameon.fragments.GameListDialog;
import com.bravedex.gameon.fragments.GamesFragment;
import com.bravedex.gameon.fragments.ParticipantsFragment;
import com.bravedex.gameon.fragments.RateDialog;
import com.bravedex.gameon.fragments.RateInviteFragment;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.CreateEventResponse;
import com.ixvalio.webservice.entities.GetAllUsersResponse;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.GetUserDetailsResponse;
import com.ixvalio.webservice.entities.GetUserInvited;
import com.ixvalio.webservice.entities.LogInResponse;
import com.ixvalio.webservice.entities.ResponseJoined;
import com.ixvalio.webservice.entities.SendEventInvitationResponse;
import com.ixvalio.webservice.entities.SignUpResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Jobs 9 (create a game), 13 (invite) and 14 (rate players). */
public class CreateInviteRateTest extends AppTestCase {

    @Test
    public void createAGameFromTheGamesMenuThenInviteAPlayer() {
        String other = newUser(), me = newUser();
        int otherId = actAs(other), myId = actAs(me);
        MainActivity main = logIn(me, PASSWORD);
        waitFor(() -> screen(main) instanceof GamesFragment);
        shadowOf(main).clickMenuItem(R.id.create_game);
        waitFor(() -> screen(main) instanceof CreatFragment);

        pickGame(main, "Basketball");
        pickDate(main, 2040);
        main.findViewById(R.id.creat_time).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(18, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(main, R.id.creat_duration, "2");
        type(main, R.id.creat_fee, "0");
        type(main, R.id.creat_max_participants, "10");

        main.findViewById(R.id.creat_submit).performClick();
        EditText name = main.findViewById(R.id.creat_event_name);
        assertNotNull(name.getError());
        assertTrue(screen(main) instanceof CreatFragment);
        assertTrue(createdBy(myId).isEmpty());

        name.setText("Friday hoops");
        main.findViewById(R.id.creat_submit).performClick();
        waitFor(() -> screen(main) instanceof ParticipantsFragment);
        assertEquals(main.getString(R.string.creat_game_created), ShadowToast.getTextOfLatestToast());
        List<GetEventListResponse.GetEventListResultBean.DataBean> mine = createdBy(myId);
        assertEquals(1, mine.size());
        assertEquals("Friday hoops", mine.get(0).getEventName());
        assertEquals(102, mine.get(0).getGameTypeId());
        Calendar when = Calendar.getInstance();
        when.setTime(GeneralUtils.jsonStringToDate(mine.get(0).getEventDate()));
        assertEquals(2040, when.get(Calendar.YEAR));
        assertEquals(18, when.get(Calendar.HOUR_OF_DAY));

        RecyclerView users = main.findViewById(R.id.participants_list);
        waitFor(() -> users.getAdapter() instanceof AllUserAdapter);
        assertEquals(call((Callback<GetAllUsersResponse> cb) -> WebServiceRequests.getInstance().getAllusersList(app(), cb))
                .getGetUserResult().getData().size(), users.getAdapter().getItemCount());
        TextView invite = row(users, R.id.all_user_email, other + "@example.com").findViewById(R.id.all_user_invite);
        invite.performClick();
        waitFor(() -> invite.getText().toString().equals(main.getString(R.string.invited)));
        assertEquals(Arrays.asList(otherId), invitedTo(mine.get(0).getEventId()));
    }

    @Test
    public void createKeepsTheFormWithoutGameOrDateAndShowsTheServersRefusal() {
        String me = newUser();
        int myId = actAs(me);
        MainActivity main = logIn(me, PASSWORD);
        waitFor(() -> screen(main) instanceof GamesFragment);
        shadowOf(main).clickMenuItem(R.id.create_game);
        waitFor(() -> screen(main) instanceof CreatFragment);
        type(main, R.id.creat_event_name, "No room");
        TextView game = main.findViewById(R.id.creat_game_type), date = main.findViewById(R.id.creat_date);

        main.findViewById(R.id.creat_submit).performClick();
        assertEquals(main.getString(R.string.please_select_game), game.getError().toString());
        pickGame(main, "Football");
        main.findViewById(R.id.creat_submit).performClick();
        assertEquals(main.getString(R.string.creat_select_date), date.getError().toString());
        pickDate(main, 2041);
        type(main, R.id.creat_duration, "1");
        main.findViewById(R.id.creat_submit).performClick();
        waitFor(() -> "The game needs room for at least one participant".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen(main) instanceof CreatFragment);
        assertTrue(createdBy(myId).isEmpty());
    }

    @Test
    public void inviteFromTheDetailOfOnesOwnUpcomingGame() {
        String invited = newUser(), guest = newUser(), me = newUser();
        int invitedId = actAs(invited), guestId = actAs(guest);
        actAs(me);
        int game = createGame("Sunday match", System.currentTimeMillis() + 86400000L);
        call((Callback<SendEventInvitationResponse> cb) -> WebServiceRequests.getInstance().sendEventInvitation(app(), game, invitedId, cb));
        MainActivity main = logIn(me, PASSWORD);
        openDetail(main, game);
        TextView count = main.findViewById(R.id.invited);
        int before = Integer.parseInt(count.getText().toString());

        main.findViewById(R.id.invite).performClick();
        waitFor(() -> screen(main) instanceof RateInviteFragment);
        RecyclerView users = main.findViewById(R.id.recycler_view);
        waitFor(() -> users.getAdapter() instanceof RateInviteAdapter);
        assertEquals(0, screen(main).getArguments().getInt("key"));
        TextView already = row(users, R.id.participant_name, user(invitedId).getFirstName() + " Last").findViewById(R.id.invite);
        assertEquals(main.getString(R.string.invited), already.getText().toString());
        TextView invite = row(users, R.id.participant_name, user(guestId).getFirstName() + " Last").findViewById(R.id.invite);
        assertEquals(View.VISIBLE, invite.getVisibility());
        assertEquals(main.getString(R.string.lbl_invite), invite.getText().toString());
        invite.performClick();
        waitFor(() -> invite.getText().toString().equals(main.getString(R.string.invited)));
        assertEquals(Arrays.asList(invitedId, guestId), invitedTo(game));

        main.onBackPressed();
        waitFor(() -> screen(main) instanceof GameDetailActivity);
        TextView after = main.findViewById(R.id.invited);
        assertEquals(before + 1, Integer.parseInt(after.getText().toString()));
    }

    @Test
    public void rateThePlayersOfAFinishedGame() {
        String player = newUser(), me = newUser();
        int playerId = actAs(player);
        actAs(me);
        long threeHoursAgo = System.currentTimeMillis() - 3 * 3600000L;
        int played = createGame("Last night", threeHoursAgo), empty = createGame("Nobody came", threeHoursAgo);
        actAs(player);
        call((Callback<ResponseJoined> cb) -> WebServiceRequests.getInstance().joinRequest(app(), played, 0, cb));
        MainActivity main = logIn(me, PASSWORD);
        openDetail(main, played);

        main.findViewById(R.id.rate).performClick();
        waitFor(() -> screen(main) instanceof RateInviteFragment);
        assertEquals(1, screen(main).getArguments().getInt("key"));
        RecyclerView players = main.findViewById(R.id.recycler_view);
        TextView rate = row(players, R.id.participant_name, user(playerId).getFirstName()).findViewById(R.id.rate);
        rate.performClick();
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(4);
        dialog.findViewById(R.id.submit).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals(main.getString(R.string.rated), rate.getText().toString());
        assertEquals(4.0, user(playerId).getPlayerRating(), 0.001);

        main.onBackPressed();
        waitFor(() -> screen(main) instanceof GameDetailActivity);
        main.onBackPressed();
        waitFor(() -> screen(main) instanceof GamesFragment);
        openDetail(main, empty);
        main.findViewById(R.id.rate).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.there_are_no_participants), message.getText().toString());
    }

    // ---- fixture and helpers ----

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs one web call (fixture or check) and returns its reply body. */
    private static <T> T call(Consumer<Callback<T>> request) {
        AtomicReference<Response<T>> reply = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                reply.set(response);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                throw new AssertionError(t);
            }
        });
        waitFor(() -> reply.get() != null);
        return reply.get().body();
    }

    /** Later calls go as this user (a session in Preferences, not logged in); returns the id. */
    private static int actAs(String username) {
        SignUpResponse.SignUpResultBean.DataBean session = call((Callback<LogInResponse> cb) -> WebServiceRequests
                .getInstance().logIn(app(), username, PASSWORD, cb)).getSignInResult().getData();
        Preferences preferences = Preferences.getInstance(app());
        preferences.setAuthToken(session.getAuthToken());
        preferences.setUserName(username);
        preferences.setUserId(session.getUserDetails().getUserId());
        return preferences.getUserId();
    }

    /** A free public football game of one hour, made by the acting user; returns its id. */
    private static int createGame(String name, long start) {
        return call((Callback<CreateEventResponse> cb) -> WebServiceRequests.getInstance().createEvent(app(), "",
                GeneralUtils.dateToJSONString(new Date(start)), name, 0, true, 10, "1", 103, cb))
                .getCreateEventResult().getData().getEventId();
    }

    /** My Games, created: the list MyGameFragment asks for. */
    private static List<GetEventListResponse.GetEventListResultBean.DataBean> createdBy(int userId) {
        return call((Callback<GetEventListResponse> cb) -> WebServiceRequests.getInstance()
                .getEventList(app(), 0, userId, 0, userId, cb)).getGetEventListResult().getData();
    }

    private static List<Integer> invitedTo(int eventId) {
        List<Integer> ids = new ArrayList<>();
        for (GetUserInvited.GetInvitedUsersResultBean.DataBean u : call((Callback<GetUserInvited> cb) ->
                WebServiceRequests.getInstance().getInvited(app(), cb, eventId)).getGetInvitedUsersResult().getData())
            ids.add(u.getUserId());
        return ids;
    }

    private static GetUserDetailsResponse.GetUserResultBean.DataBean user(int userId) {
        return call((Callback<GetUserDetailsResponse> cb) -> WebServiceRequests.getInstance()
                .getUserDetails(app(), userId, cb)).getGetUserResult().getData().get(0);
    }

    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    /** Picks the game in GameListDialog, opened from the form's game type. */
    private static void pickGame(MainActivity main, String name) {
        main.findViewById(R.id.creat_game_type).performClick();
        Dialog games = null;
        for (Dialog shown : ShadowDialog.getShownDialogs())
            games = shown instanceof GameListDialog ? shown : games;
        RecyclerView gameList = games.findViewById(R.id.recycler_view);
        waitFor(() -> gameList.getAdapter() != null);
        row(gameList, R.id.gamename, name).performClick();
        assertFalse(games.isShowing());
    }

    private static void pickDate(MainActivity main, int year) {
        main.findViewById(R.id.creat_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, Calendar.MARCH, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
    }

    /** The row whose TextView textId shows the text. */
    private static View row(RecyclerView list, int textId, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(textId);
            if (shown != null && text.equals(shown.getText().toString()))
                return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the game's card on the Games tab, at its place in the same list from the server. */
    private static void openDetail(MainActivity main, int eventId) {
        int userId = Preferences.getInstance(main).getUserId(), position = 0;
        List<GetEventListResponse.GetEventListResultBean.DataBean> games = call((Callback<GetEventListResponse> cb) ->
                WebServiceRequests.getInstance().getEventList(main, 0, 0, userId, 0, 0, null, null, null, 0, cb))
                .getGetEventListResult().getData();
        while (games.get(position).getEventId() != eventId)
            position++;
        RecyclerView grid = main.findViewById(R.id.games_recycler_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == games.size());
        layOut(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_main).performClick();
        waitFor(() -> screen(main) instanceof GameDetailActivity);
    }
}
