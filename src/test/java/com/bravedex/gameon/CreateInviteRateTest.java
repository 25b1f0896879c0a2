/*
 * Drives the real screens for creating a game, inviting players and rating them, and checks each
 * outcome against what the stub server then holds. Each test first builds its users and games
 * through the WebServiceRequests fixtures. The last signIn leaves its session in Preferences, so
 * later fixture calls act as that user, and logIn then opens MainActivity through the log-in form.
 * Failure cases make one named server call fail with server.failNext and read the toast that
 * follows. The private helpers find rows by their shown text and walk the same menus, tabs and
 * lists a user would.
 */
package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bravedex.gameon.activities.ChooseGameActivity;
import com.bravedex.gameon.activities.GameDetailActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.adapters.AllUserAdapter;
import com.bravedex.gameon.adapters.ParticipantsAdapter;
import com.bravedex.gameon.adapters.RateInviteAdapter;
import com.bravedex.gameon.fragments.CreatFragment;
import com.bravedex.gameon.fragments.GameListDialog;
import com.bravedex.gameon.fragments.GamesFragment;
import com.bravedex.gameon.fragments.MyGameFragment;
import com.bravedex.gameon.fragments.ParticipantDetail;
import com.bravedex.gameon.fragments.ParticipantsFragment;
import com.bravedex.gameon.fragments.RateDialog;
import com.bravedex.gameon.fragments.RateInviteFragment;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.google.gson.JsonObject;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetAllUsersResponse;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.GetUserInvited;
import com.ixvalio.webservice.entities.ResponseJoined;
import com.ixvalio.webservice.entities.SendEventInvitationResponse;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import retrofit2.Callback;

/** Creating a game, inviting players and rating them. */
public class CreateInviteRateTest extends AppTestCase {

    @Test
    public void createAGameFromTheGamesMenuThenInviteAPlayer() {
        String other = newUser(), third = newUser(), me = newUser();
        // The users sign in in turn, and me comes last, so createdBy and invitedTo below run with
        // my session.
        int otherId = signIn(other), thirdId = signIn(third), myId = signIn(me);
        MainActivity main = logIn(me, PASSWORD);
        waitFor(() -> screen(main) instanceof GamesFragment);
        shadowOf(main).clickMenuItem(R.id.create_game);
        waitFor(() -> screen(main) instanceof CreatFragment);

        pickGame(main, "Basketball");
        pickDate(main.findViewById(R.id.creat_date), new GregorianCalendar(2040, Calendar.MARCH, 5));
        main.findViewById(R.id.creat_time).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(18, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(main, R.id.creat_duration, "2");
        type(main, R.id.creat_fee, "0");
        type(main, R.id.creat_max_participants, "10");

        // The submit has no event name. The form must flag the name field, stay open, and send
        // nothing to the server.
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
        // The test expects Basketball, as picked in GameListDialog, to be stored with game type
        // 102.
        assertEquals(102, mine.get(0).getGameTypeId());
        Calendar when = Calendar.getInstance();
        // The date goes to the server as a JSON string and comes back. Only the year (2040) and
        // the hour set in the time picker (18) are compared.
        when.setTime(GeneralUtils.jsonStringToDate(mine.get(0).getEventDate()));
        assertEquals(2040, when.get(Calendar.YEAR));
        assertEquals(18, when.get(Calendar.HOUR_OF_DAY));

        RecyclerView users = main.findViewById(R.id.participants_list);
        waitFor(() -> users.getAdapter() instanceof AllUserAdapter);
        // The All users list must hold exactly as many rows as the server's full user list.
        assertEquals(await((Callback<GetAllUsersResponse> cb) -> WebServiceRequests.getInstance().getAllusersList(app(), cb))
                .getGetUserResult().getData().size(), users.getAdapter().getItemCount());
        TextView invite = row(users, R.id.all_user_email, other + "@example.com").findViewById(R.id.all_user_invite);
        invite.performClick();
        // The label switches to the invited text only after the server answers, so the test waits
        // for it before asking the server.
        waitFor(() -> invite.getText().toString().equals(main.getString(R.string.invited)));
        assertEquals(Arrays.asList(otherId), invitedTo(mine.get(0).getEventId()));

        // Two players join; Participants lists them as the server holds them.
        int created = mine.get(0).getEventId();
        // A second invitation is sent straight through the fixture, and then both players join
        // using their own tokens from fresh direct sign-ins.
        await((Callback<SendEventInvitationResponse> cb) -> WebServiceRequests.getInstance().sendEventInvitation(app(), created, thirdId, cb));
        for (String player : new String[]{other, third})
            assertTrue(call("JoinEvent", "AuthToken", token(session(player)), "EventId", created).get("Result").getAsBoolean());
        main.findViewById(R.id.participants_radio_button).performClick();
        waitFor(() -> users.getAdapter() instanceof ParticipantsAdapter);
        // Laying the list out gives both rows a child view. The checks below expect them in join
        // order, other first and then third.
        layOut(users);
        assertEquals(2, users.getChildCount());
        for (int k = 0; k < 2; k++) {
            JsonObject player = user(k == 0 ? otherId : thirdId);
            assertEquals(player.get("FirstName").getAsString(), text(users.getChildAt(k), R.id.userNameId));
            assertEquals(player.get("EmailId").getAsString(), text(users.getChildAt(k), R.id.userEmailId));
        }
    }

    /**
     * Each missing field has to be caught on the form before the next one can be reached. First
     * the game type, then the date; max participants is left empty, so the server's refusal text
     * is the last check.
     */
    @Test
    public void createKeepsTheFormWithoutGameOrDateAndShowsTheServersRefusal() {
        String me = newUser();
        int myId = signIn(me);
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
        pickDate(main.findViewById(R.id.creat_date), new GregorianCalendar(2041, Calendar.MARCH, 5));
        type(main, R.id.creat_duration, "1");
        main.findViewById(R.id.creat_submit).performClick();
        // The toast text comes from the server, not from the app's resources, so it is compared as
        // a literal.
        waitFor(() -> "The game needs room for at least one participant".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen(main) instanceof CreatFragment);
        assertTrue(createdBy(myId).isEmpty());
    }

    @Test
    public void inviteFromTheDetailOfOnesOwnUpcomingGame() {
        String invited = newUser(), guest = newUser(), me = newUser();
        int invitedId = signIn(invited), guestId = signIn(guest);
        signIn(me);
        // The game is type 103, free, public, starts a day from now and runs for duration "1".
        // Most tests below use the same setup.
        int game = createGame("Sunday match", 103, 0, true, inDays(1), "1");
        await((Callback<SendEventInvitationResponse> cb) -> WebServiceRequests.getInstance().sendEventInvitation(app(), game, invitedId, cb));
        MainActivity main = logIn(me, PASSWORD);
        openGame(main, game);

        main.findViewById(R.id.invite).performClick();
        RecyclerView users = inviteList(main);
        // The key argument is 0 when RateInviteFragment is opened by Invite and 1 when it is
        // opened by Rate.
        assertEquals(0, screen(main).getArguments().getInt("key"));
        // The player invited by the fixture before the detail was opened must already show the
        // invited text.
        TextView already = row(users, R.id.participant_name, name(invitedId)).findViewById(R.id.invite);
        assertEquals(main.getString(R.string.invited), already.getText().toString());
        TextView invite = row(users, R.id.participant_name, name(guestId)).findViewById(R.id.invite);
        assertEquals(View.VISIBLE, invite.getVisibility());
        assertEquals(main.getString(R.string.lbl_invite), invite.getText().toString());
        invite.performClick();
        waitFor(() -> invite.getText().toString().equals(main.getString(R.string.invited)));
        // The server keeps invitations in the order sent: the fixture's first, then the one tapped
        // here.
        assertEquals(Arrays.asList(invitedId, guestId), invitedTo(game));
    }

    @Test
    public void anInvitationTheServerFailsShowsTheErrorAndKeepsInvite() {
        String player = newUser(), me = newUser();
        int playerId = signIn(player);
        signIn(me);
        int game = createGame("Rain check", 103, 0, true, inDays(1), "1");
        MainActivity main = logIn(me, PASSWORD);
        openGame(main, game);
        main.findViewById(R.id.invite).performClick();
        TextView invite = row(inviteList(main), R.id.participant_name, name(playerId)).findViewById(R.id.invite);
        // toastWhenFailing makes only the next SendEventInvitation fail. The label keeps its
        // invite text and the server records no invitation.
        assertEquals(main.getString(R.string.error_toast), toastWhenFailing("SendEventInvitation", invite::performClick));
        assertEquals(main.getString(R.string.lbl_invite), invite.getText().toString());
        assertTrue(invitedTo(game).isEmpty());
    }

    /**
     * Trace: A shows 1 after Ana's invitation. B opens at 0 and shows 1 after Ben's. Reopening A
     * still shows 1, so Ben's invitation was not counted for A. A starts a day before B, so
     * openCreated's first card is A, which also shows 1.
     */
    @Test
    public void invitedCountAddsOnlyTheInvitationsToTheGameShownSinceItWasOpened() {
        String ana = newUser(), ben = newUser(), me = newUser();
        int anaId = signIn(ana), benId = signIn(ben);
        signIn(me);
        int a = createGame("Game A", 103, 0, true, inDays(1), "1");
        int b = createGame("Game B", 103, 0, true, inDays(2), "1");
        MainActivity main = logIn(me, PASSWORD);
        openGame(main, a);
        invite(main, anaId);
        assertEquals("1", text(screen(main), R.id.invited));
        main.onBackPressed();
        assertEquals("0", text(openGame(main, b), R.id.invited));
        invite(main, benId);
        assertEquals("1", text(screen(main), R.id.invited));
        main.onBackPressed();
        assertEquals("1", text(openGame(main, a), R.id.invited));
        assertEquals("1", text(openCreated(main), R.id.invited));
    }

    /**
     * Back from an invite list reached through My Games must land on that same game's detail, not
     * on a list.
     */
    @Test
    public void backFromTheInviteListOfAMyGamesGameShowsItsDetail() {
        String me = newUser();
        signIn(me);
        int game = createGame("Mine to fill", 103, 0, true, inDays(1), "1");
        MainActivity main = logIn(me, PASSWORD);
        openCreated(main);
        main.findViewById(R.id.invite).performClick();
        inviteList(main);
        main.onBackPressed();
        waitFor(() -> screen(main) instanceof GameDetailActivity);
        assertEquals(game, shownGame(main).getEventId());
    }

    /**
     * The game has no participants. The player's row still opens the player detail, and its Invite
     * button shows the invite text.
     */
    @Test
    public void aPlayersRowInTheInviteListOfAGameWithNoParticipantsOpensThePlayer() {
        String player = newUser(), me = newUser();
        int playerId = signIn(player);
        signIn(me);
        createGame("Nobody yet", 103, 0, true, inDays(1), "1");
        MainActivity main = logIn(me, PASSWORD);
        openCreated(main);
        assertEquals(main.getString(R.string.lbl_invite), playerInvite(main, playerId).getText().toString());
        assertEquals(user(playerId).get("FirstName").getAsString(), text(screen(main), R.id.name));
    }

    /**
     * Inviting from the player detail adds the player after the fixture's invitation, and a
     * success toast follows.
     */
    @Test
    public void playerDetailInvitesToTheGameShownAndShowsWhoIsInvitedAlready() {
        String asked = newUser(), fresh = newUser(), me = newUser();
        int askedId = signIn(asked), freshId = signIn(fresh);
        signIn(me);
        int game = createGame("Open call", 103, 0, true, inDays(1), "1");
        await((Callback<SendEventInvitationResponse> cb) -> WebServiceRequests.getInstance().sendEventInvitation(app(), game, askedId, cb));
        MainActivity main = logIn(me, PASSWORD);
        openGame(main, game);
        TextView invite = playerInvite(main, freshId);
        invite.performClick();
        waitFor(() -> invite.getText().toString().equals(main.getString(R.string.invited)));
        assertEquals(main.getString(R.string.invited_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(askedId, freshId), invitedTo(game));

        ((TabLayout) main.findViewById(R.id.tl_navigation)).getTabAt(0).select();
        openGame(main, game);
        TextView again = playerInvite(main, askedId);
        assertEquals(main.getString(R.string.invited), again.getText().toString());
        again.performClick();
        // Tapping an already invited player again makes the app say so by user name, not by first
        // name.
        waitFor(() -> (asked + " is already invited").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rateThePlayersOfAFinishedGame() {
        String player = newUser(), me = newUser();
        int playerId = signIn(player);
        signIn(me);
        // Both games start three hours ago and run for duration "1", so both count as finished.
        long threeHoursAgo = System.currentTimeMillis() - 3 * 3600000L;
        int played = createGame("Last night", 103, 0, true, threeHoursAgo, "1");
        int empty = createGame("Nobody came", 103, 0, true, threeHoursAgo, "1");
        // The fixture session switches to the player so that the join goes out as the player. The
        // UI log-in below then acts as me.
        signIn(player);
        await((Callback<ResponseJoined> cb) -> WebServiceRequests.getInstance().joinRequest(app(), played, 0, cb));
        MainActivity main = logIn(me, PASSWORD);
        openGame(main, played);

        main.findViewById(R.id.rate).performClick();
        waitFor(() -> screen(main) instanceof RateInviteFragment);
        assertEquals(1, screen(main).getArguments().getInt("key"));
        RecyclerView players = main.findViewById(R.id.recycler_view);
        View playerRow = row(players, R.id.participant_name, user(playerId).get("FirstName").getAsString());
        playerRow.performClick(); // an unrated player's row: the rate list holds no user to show
        assertTrue(screen(main) instanceof RateInviteFragment);
        TextView rate = playerRow.findViewById(R.id.rate);
        rate.performClick();
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(4);
        // The first submit is forced to fail. The dialog has to stay open so the same rating can
        // be sent again.
        assertEquals(main.getString(R.string.error_toast), toastWhenFailing("RatePlayer", dialog.findViewById(R.id.submit)::performClick));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.submit).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals(main.getString(R.string.rated), rate.getText().toString());
        // The server's stored rating is compared with 0.001 tolerance, since it comes back as a
        // double.
        assertEquals(4.0, user(playerId).get("PlayerRating").getAsDouble(), 0.001);

        // Two backs are needed: from the rate list to the detail, then from the detail to the
        // Games grid.
        main.onBackPressed();
        waitFor(() -> screen(main) instanceof GameDetailActivity);
        main.onBackPressed();
        waitFor(() -> screen(main) instanceof GamesFragment);
        openGame(main, empty);
        main.findViewById(R.id.rate).performClick();
        // A finished game with no participants opens a plain message dialog instead of the rate
        // list.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.there_are_no_participants), message.getText().toString());
    }

    @Test
    public void manageParticipantsShowsAnErrorWhenAListFailsAndBearsATurn() {
        ActivityController<MainActivity> phone = loggedIn(newUser(), PASSWORD);
        MainActivity main = phone.get();
        waitFor(() -> screen(main) instanceof GamesFragment);
        shadowOf(main).clickMenuItem(R.id.create_game);
        waitFor(() -> screen(main) instanceof CreatFragment);
        pickGame(main, "Football");
        pickDate(main.findViewById(R.id.creat_date), new GregorianCalendar(2042, Calendar.MAY, 1));
        type(main, R.id.creat_event_name, "Turned");
        type(main, R.id.creat_duration, "1");
        type(main, R.id.creat_max_participants, "10");
        main.findViewById(R.id.creat_submit).performClick();
        waitFor(() -> screen(main) instanceof ParticipantsFragment);
        RecyclerView users = main.findViewById(R.id.participants_list);
        waitFor(() -> users.getAdapter() instanceof AllUserAdapter);

        String error = main.getString(R.string.error_toast);
        // Each list switch is forced to fail once: Participants fails on GetEventList and All
        // users fails on GetUser. After both, the All users adapter must still be in place.
        assertEquals(error, toastWhenFailing("GetEventList", main.findViewById(R.id.participants_radio_button)::performClick));
        assertEquals(error, toastWhenFailing("GetUser", main.findViewById(R.id.allUser_radio_button)::performClick));
        assertTrue(users.getAdapter() instanceof AllUserAdapter);
        // The phone turns while the list loads: the screen made anew knows its game, and the app goes on.
        turn(phone, main.findViewById(R.id.allUser_radio_button)::performClick);
    }

    @Test
    public void playerDetailShowsAPlayerWithNoPhoneAndAnErrorWhenTheInvitationFails() {
        // A user made by bareUser has no phone and no game, and the player detail must still open
        // and show the email.
        int bare = id(bareUser());
        String me = newUser();
        signIn(me);
        int game = createGame("Short call", 103, 0, true, inDays(1), "1");
        MainActivity main = logIn(me, PASSWORD);
        openGame(main, game);
        TextView invite = playerInvite(main, bare);
        assertEquals(user(bare).get("EmailId").getAsString(), text(screen(main), R.id.email_id));
        assertEquals(main.getString(R.string.error_toast), toastWhenFailing("SendEventInvitation", invite::performClick));
        assertEquals(main.getString(R.string.lbl_invite), invite.getText().toString());
        assertTrue(invitedTo(game).isEmpty());
    }

    // ---- helpers ----

    /** My Games, created: the list MyGameFragment asks for. */
    private static List<GetEventListResponse.GetEventListResultBean.DataBean> createdBy(int userId) {
        // This uses the five-argument getEventList, not the ten-argument one in events(). It goes
        // out with the session left in Preferences and returns the server's Data list.
        return await((Callback<GetEventListResponse> cb) -> WebServiceRequests.getInstance()
                .getEventList(app(), 0, userId, 0, userId, cb)).getGetEventListResult().getData();
    }

    /**
     * Ids are collected in the server's order, because the tests compare them with Arrays.asList.
     */
    private static List<Integer> invitedTo(int eventId) {
        List<Integer> ids = new ArrayList<>();
        for (GetUserInvited.GetInvitedUsersResultBean.DataBean u : await((Callback<GetUserInvited> cb) ->
                WebServiceRequests.getInstance().getInvited(app(), cb, eventId)).getGetInvitedUsersResult().getData())
            ids.add(u.getUserId());
        return ids;
    }

    /** Picks the game in GameListDialog, opened from the form's game type. */
    private static void pickGame(MainActivity main, String name) {
        main.findViewById(R.id.creat_game_type).performClick();
        Dialog games = null;
        // ShadowDialog returns every dialog shown so far in the test. The loop therefore keeps the
        // last GameListDialog it finds, which is the one this tap opened.
        for (Dialog shown : ShadowDialog.getShownDialogs())
            games = shown instanceof GameListDialog ? shown : games;
        RecyclerView gameList = games.findViewById(R.id.recycler_view);
        // The game list is filled after the dialog appears, so rows can be searched only once it
        // has an adapter.
        waitFor(() -> gameList.getAdapter() != null);
        row(gameList, R.id.gamename, name).performClick();
        // Tapping a game has to close the dialog and leave the form shown.
        assertFalse(games.isShowing());
    }

    /** My Games > created > the first card (the earliest game); returns the detail it opens. */
    private static GameDetailActivity openCreated(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tl_navigation)).getTabAt(1).select();
        shown(main, MyGameFragment.class);
        // radio1 selects the created games, the same list createdBy asks the server for.
        main.findViewById(R.id.radio1).performClick();
        RecyclerView list = main.findViewById(R.id.myrecleview);
        // Besides the list holding at least one card, the static ChooseGameActivity.flag must read
        // 0 before the card is tapped.
        waitFor(() -> ChooseGameActivity.flag == 0 && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The card is bound afresh at position 0 through AppTestCase.row, not taken from the
        // laid-out children.
        row(list, 0).findViewById(R.id.iv_main).performClick();
        waitFor(() -> screen(main) instanceof GameDetailActivity && screen(main).getView() != null);
        return (GameDetailActivity) screen(main);
    }

    /** The invite list the detail's Invite button opened, once filled. */
    private static RecyclerView inviteList(MainActivity main) {
        waitFor(() -> screen(main) instanceof RateInviteFragment);
        RecyclerView users = main.findViewById(R.id.recycler_view);
        // The fragment appears before its list is filled, so the test waits for the
        // RateInviteAdapter too.
        waitFor(() -> users.getAdapter() instanceof RateInviteAdapter);
        return users;
    }

    /** From the detail shown: Invite, the user's row, Invite; then back to the detail. */
    private static void invite(MainActivity main, int userId) {
        main.findViewById(R.id.invite).performClick();
        TextView invite = row(inviteList(main), R.id.participant_name, name(userId)).findViewById(R.id.invite);
        invite.performClick();
        waitFor(() -> invite.getText().toString().equals(main.getString(R.string.invited)));
        // Going back to the detail lets the caller read the detail's invited count right after
        // this helper returns.
        main.onBackPressed();
        waitFor(() -> screen(main) instanceof GameDetailActivity);
    }

    /** From the detail shown: Invite, then the user's row; returns the Invite button of the player detail it opens. */
    private static TextView playerInvite(MainActivity main, int userId) {
        main.findViewById(R.id.invite).performClick();
        row(inviteList(main), R.id.participant_name, name(userId)).performClick();
        // shown waits until the container holds ParticipantDetail, and its Invite button must be
        // visible there.
        TextView invite = shown(main, ParticipantDetail.class).getView().findViewById(R.id.invite);
        assertEquals(View.VISIBLE, invite.getVisibility());
        return invite;
    }

    /** The invite list's row name of the user: "First<n> Last". */
    private static String name(int userId) {
        // Fixture users are named First<n> or Bare<n> with the last name Last, so the row shows,
        // for example, "First3 Last".
        return user(userId).get("FirstName").getAsString() + " Last";
    }

    /** The row whose TextView textId shows the text. */
    private static View row(RecyclerView list, int textId, String text) {
        // Laying out the list first gives every row a child view, so all rows can be searched. If
        // none matches, the test fails and names the missing text.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(textId);
            if (shown != null && text.equals(shown.getText().toString()))
                return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }
}
