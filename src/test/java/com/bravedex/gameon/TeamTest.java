/*
 * Exercises the Team tab of MainActivity, logged in or as a guest: member and team lists with
 * their follow controls, the player and team detail screens, and the create-team form with its
 * member picker. Fixture teams are made directly through WebServiceRequests by another user who is
 * then logged out. The helpers find rows by their participant name text after waiting for an
 * adapter, switch the list to teams by waiting for a new adapter, and make single server calls
 * fail to check error toasts. The create-team flow keeps form state and picked members in static
 * fields on MainActivity, which the test checks are cleared after a team is made.
 */
package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Parcel;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravedex.gameon.activities.LoginActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.fragments.AddTeamFragment;
import com.bravedex.gameon.fragments.MyGameFragment;
import com.bravedex.gameon.fragments.ParticipantDetail;
import com.bravedex.gameon.fragments.RateInviteFragment;
import com.bravedex.gameon.fragments.TeamDetailFragment;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.CreateTeamResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Callback;

/** The Team tab and creating a team, from LoginActivity against the stub server. */
public class TeamTest extends AppTestCase {

    @Test
    public void teamTabFollowsMembersAndTeamsAndOpensTheirDetails() {
        // The other user owns a team, so they appear under members and their team under teams.
        String other = newUser();
        String team = "Lions" + System.nanoTime();
        createTeam(other, team);
        MainActivity main = logIn(newUser(), PASSWORD);
        RecyclerView list = openTeamTab(main);

        View row = row(list, name(other));
        View follow = row.findViewById(R.id.follow), unFollow = row.findViewById(R.id.unFollow);
        assertShown(follow, unFollow);
        // A failed follow leaves the follow button shown; the next tap then succeeds and the
        // buttons swap.
        failOnce(follow, "FollowPlayer");
        follow.performClick();
        waitFor(() -> unFollow.getVisibility() == View.VISIBLE && follow.getVisibility() == View.GONE);
        // A failed unfollow likewise leaves unfollow shown, so the list still says followed when
        // the detail opens.
        failOnce(unFollow, "UnFollowPlayer");

        row.performClick();
        View view = ((ParticipantDetail) screen(main)).getView();
        // Only the first word of the row name shows on the detail screen.
        assertEquals(name(other).split(" ")[0], text(view, R.id.name));
        assertEquals("0123456789", text(view, R.id.phone_number));
        assertEquals(other + "@example.com", text(view, R.id.email_id));
        assertEquals("Male", text(view, R.id.gender));
        assertEquals("Football Striker", text(view, R.id.type));
        // The new user has no confirmed games, so the bar is empty and the count is 0.
        assertEquals(0, ((ProgressBar) view.findViewById(R.id.determinateBar)).getProgress());
        assertEquals("0", text(view, R.id.confirmed));
        TextView accept = view.findViewById(R.id.accept);
        // The detail screen shows the follow made from the list row.
        assertEquals(main.getString(R.string.following), accept.getText().toString());
        accept.performClick();
        waitFor(() -> accept.getText().toString().equals(main.getString(R.string.follow)));
        accept.performClick();
        // Two taps unfollow and then follow again, so the row back in the list must still show
        // unfollow.
        waitFor(() -> accept.getText().toString().equals(main.getString(R.string.following)));

        main.onBackPressed();
        View again = row(recycler(main), name(other));
        assertShown(again.findViewById(R.id.unFollow), again.findViewById(R.id.follow));

        // The team row starts unfollowed; its follow and unfollow each fail once before
        // succeeding.
        View teamRow = row(showTeams(main), team);
        View followTeam = teamRow.findViewById(R.id.follow);
        assertShown(followTeam, teamRow.findViewById(R.id.unFollow));
        failOnce(followTeam, "FollowTeam");
        followTeam.performClick();
        waitFor(() -> teamRow.findViewById(R.id.unFollow).getVisibility() == View.VISIBLE);
        failOnce(teamRow.findViewById(R.id.unFollow), "UnFollowTeam");
        teamRow.findViewById(R.id.unFollow).performClick();
        waitFor(() -> followTeam.getVisibility() == View.VISIBLE);

        teamRow.performClick();
        View teamView = ((TeamDetailFragment) screen(main)).getView();
        assertEquals(team, text(teamView, R.id.name_team));
        assertEquals("Football", text(teamView, R.id.game_type));
        assertEquals("Our team", text(teamView, R.id.et_description));
        RecyclerView players = layOut(teamView.findViewById(R.id.recycler_view));
        // The fixture team has only its owner, who is marked captain.
        assertEquals(1, players.getChildCount());
        assertEquals(name(other).split(" ")[0], text(players.getChildAt(0), R.id.tv_name));
        assertEquals(View.VISIBLE, players.getChildAt(0).findViewById(R.id.tv_captain).getVisibility());
        leaveTheApp(main); // the team detail holds the team and its players
    }

    @Test
    public void memberRowOpensUserDetailAfterTeamsWereShownOnAnEarlierVisit() {
        String other = newUser();
        MainActivity main = logIn(newUser(), PASSWORD);
        // Showing teams and then leaving the tab is the earlier visit; the member list must still
        // open the user detail when the tab is opened again.
        openTeamTab(main);
        showTeams(main);
        tab(main, 0);
        row(openTeamTab(main), name(other)).performClick();
        assertTrue(screen(main) instanceof ParticipantDetail);
        leaveTheApp(main); // the player's detail holds the user list
    }

    @Test
    public void guestSeesMembersAndTeamsWithoutFollowControls() {
        String other = newUser();
        String team = "Bears" + System.nanoTime();
        createTeam(other, team);
        // Clears the session left by the createTeam fixture before entering as a guest.
        resetApp();
        MainActivity main = guest();
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // Opens the Team screen through the drawer item, not the tab bar.
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_item_team));
        View member = row(recycler(main), name(other)), teamRow = row(showTeams(main), team);
        // Neither a member row nor a team row gives a guest follow or unfollow.
        for (View row : new View[]{member, teamRow}) {
            assertEquals(View.GONE, row.findViewById(R.id.follow).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.unFollow).getVisibility());
        }
    }

    @Test
    public void createTeamWithAPickedMemberListsItUnderTeams() {
        String mate = newUser();
        String me = newUser();
        MainActivity main = logIn(me, PASSWORD);
        openTeamTab(main);
        shadowOf(main).clickMenuItem(R.id.team);
        AddTeamFragment form = (AddTeamFragment) screen(main);
        // Waits for the loading dialog to close so the game list is in place before the form is
        // used.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A blank name is refused on the form: nothing is sent, no member is added.
        form.getView().findViewById(R.id.submit).performClick();
        assertEquals(main.getString(R.string.please_enter_team_name), String.valueOf(((EditText) form.getView().findViewById(R.id.name_team)).getError()));
        // The refused submit keeps the form on screen and adds no member to the shared static
        // list.
        assertTrue(screen(main) == form && MainActivity.teamArrayList.isEmpty());
        int myId = Preferences.getInstance(main).getUserId();
        // The server holds no team for this user before the real submit.
        assertEquals(0, call("GetTeamList", "AuthToken", "YOUR_API_KEY", "UserId", myId).getAsJsonArray("Data").size());
        String team = "Tigers" + System.nanoTime();
        ((EditText) form.getView().findViewById(R.id.name_team)).setText(team);
        ((EditText) form.getView().findViewById(R.id.et_description)).setText("Sunday league");
        form.getView().findViewById(R.id.game_type).performClick();
        pickFromLatestDialog("Football");
        assertEquals("Football", text(form.getView(), R.id.game_type));

        form.getView().findViewById(R.id.add).performClick();
        // The add button opens the invite list flagged for team creation, so rows offer addteam.
        assertTrue(((RateInviteFragment) screen(main)).getArguments().getBoolean("isFromCreateTeam"));
        row(recycler(main), name(mate)).findViewById(R.id.addteam).performClick();
        // Picking the mate puts them in MainActivity's static list, which carries them back to the
        // form.
        assertEquals(1, MainActivity.teamArrayList.size());
        shadowOf(main).clickMenuItem(R.id.done);
        form = (AddTeamFragment) screen(main);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Returning with done restores the typed name and picked game and shows the one picked
        // member.
        assertEquals(team, text(form.getView(), R.id.name_team));
        assertEquals("Football", text(form.getView(), R.id.game_type));
        assertEquals(1, layOut(form.getView().findViewById(R.id.recycler_view)).getChildCount());

        form.getView().findViewById(R.id.submit).performClick();
        waitFor(() -> screen(main) instanceof MyGameFragment);
        assertEquals(main.getString(R.string.team_created_successfully), ShadowToast.getTextOfLatestToast());
        // A successful team clears the static member list and the saved game and description, so
        // the next form opens empty.
        assertTrue(MainActivity.teamArrayList.isEmpty());
        assertNull(MainActivity.gamenameTeam);
        assertNull(MainActivity.descriptionTeam);

        // The form opens cleared; with no game picked the server refuses the next team.
        openTeamTab(main);
        shadowOf(main).clickMenuItem(R.id.team);
        View cleared = screen(main).getView();
        assertEquals("", text(cleared, R.id.name_team));
        assertEquals(main.getString(R.string.game_name_hint), text(cleared, R.id.game_type));
        ((EditText) cleared.findViewById(R.id.name_team)).setText("No game");
        cleared.findViewById(R.id.submit).performClick();
        // The game is left unpicked; the refusal comes back from the server as a toast.
        waitFor(() -> "Pick a game for the team".equals(ShadowToast.getTextOfLatestToast()));

        main.onBackPressed();
        Map<String, View> members = rows(recycler(main));
        // The member list shows the mate but not the logged-in user.
        assertTrue(members.containsKey(name(mate)) && !members.containsKey(name(me)));
        row(showTeams(main), team).performClick();
        View teamView = ((TeamDetailFragment) screen(main)).getView();
        assertEquals("Sunday league", text(teamView, R.id.et_description));
        RecyclerView players = layOut(teamView.findViewById(R.id.recycler_view));
        // The saved team has the creator as captain first and the picked mate second, not marked
        // captain.
        assertEquals(2, players.getChildCount());
        assertEquals(View.VISIBLE, players.getChildAt(0).findViewById(R.id.tv_captain).getVisibility());
        assertEquals(View.INVISIBLE, players.getChildAt(1).findViewById(R.id.tv_captain).getVisibility());
        assertEquals(name(mate).split(" ")[0], text(players.getChildAt(1), R.id.tv_name));
    }

    @Test
    public void teamTabShowsAnErrorWhenAListFailsAndBearsATurnWhileTeamsLoad() {
        String team = "Owls" + System.nanoTime();
        createTeam(newUser(), team);
        ActivityController<MainActivity> phone = loggedIn(newUser(), PASSWORD);
        MainActivity main = phone.get();
        String error = main.getString(R.string.error_toast);
        // Each list request is made to fail once, and each failure must show the same error toast.
        assertEquals(error, toastWhenFailing("GetInvitedUsers", () -> openTeamTab(main)));
        // Leaving the tab and opening it again repeats the member requests, this time with GetUser
        // failing.
        tab(main, 0);
        assertEquals(error, toastWhenFailing("GetUser", () -> openTeamTab(main)));
        RecyclerView list = openTeamTab(main);
        waitFor(() -> list.getAdapter() != null);
        View teams = screen(main).getView().findViewById(R.id.teams), members = screen(main).getView().findViewById(R.id.members);
        assertEquals(error, toastWhenFailing("GetTeamList", teams::performClick));
        assertEquals(error, toastWhenFailing("GetInvitedUsers", members::performClick));
        assertEquals(error, toastWhenFailing("GetUser", members::performClick));
        // After all the failures the Team screen is still the one shown.
        assertTrue(screen(main) instanceof RateInviteFragment);

        // The phone turns before the team list comes: the app goes on, and its Team tab lists the team.
        MainActivity turned = turn(phone, teams::performClick);
        RecyclerView again = openTeamTab(turned);
        waitFor(() -> again.getAdapter() != null);
        // The fixture team is listed on the turned activity once its team list loads.
        row(showTeams(turned), team);
        resetApp();
        MainActivity guest = guest();
        shownList(guest, R.id.games_recycler_view);
        // A guest opening the Team tab also gets the error toast when GetUser fails.
        assertEquals(error, toastWhenFailing("GetUser", () -> tab(guest, 2)));
    }

    @Test
    public void userDetailShowsAPlayerWithNoGameAndAnErrorWhenFollowFails() {
        // A user with no game picked, so the detail screen must cope without a game or position.
        int bare = id(bareUser());
        ActivityController<MainActivity> phone = loggedIn(newUser(), PASSWORD);
        MainActivity main = phone.get();
        // This user's row name is its FirstName followed by " Last".
        row(openTeamTab(main), user(bare).get("FirstName").getAsString() + " Last").performClick();
        View view = ((ParticipantDetail) screen(main)).getView();
        assertEquals(user(bare).get("EmailId").getAsString(), text(view, R.id.email_id));
        assertEquals(user(bare).get("FirstName").getAsString(), text(view, R.id.name));
        TextView accept = view.findViewById(R.id.accept);
        String error = main.getString(R.string.error_toast), follow = main.getString(R.string.follow), following = main.getString(R.string.following);
        // A failed follow leaves the button reading follow; a failed unfollow below leaves it
        // reading following.
        assertEquals(error, toastWhenFailing("FollowPlayer", accept::performClick));
        assertEquals(follow, accept.getText().toString());
        accept.performClick();
        waitFor(() -> accept.getText().toString().equals(following));
        assertEquals(error, toastWhenFailing("UnFollowPlayer", accept::performClick));
        assertEquals(following, accept.getText().toString());
        accept.performClick();
        waitFor(() -> accept.getText().toString().equals(follow));

        // The phone turns before the follow reply comes: the app goes on, and the server has it.
        turn(phone, accept::performClick);
        // The label read follow before the turn, so the tap during the turn followed again and the
        // server counts exactly one follower.
        assertEquals(1, user(bare).get("MyFollowersCount").getAsInt());
    }

    @Test
    public void createTeamFormShowsAnErrorWhenTheGameListOrTheTeamFails() {
        MainActivity main = logIn(newUser(), PASSWORD);
        openTeamTab(main);
        // When GetMasterData fails as the form opens, the form still shows and the game-list error
        // toast appears.
        assertEquals(main.getString(R.string.some_problem_occurred_in_game),
                toastWhenFailing("GetMasterData", () -> shadowOf(main).clickMenuItem(R.id.team)));
        AddTeamFragment form = (AddTeamFragment) screen(main);
        int dialogs = ShadowDialog.getShownDialogs().size();
        form.getView().findViewById(R.id.game_type).performClick();
        // With no game list loaded, tapping the game field opens no dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        ((EditText) form.getView().findViewById(R.id.name_team)).setText("Eagles");
        assertEquals(main.getString(R.string.error_toast),
                toastWhenFailing("CreateTeam", () -> form.getView().findViewById(R.id.submit).performClick()));
        // A failed CreateTeam keeps the form on screen.
        assertTrue(screen(main) == form);
    }

    // ---- helpers ----

    /** Fixture: the owner makes a Football team on the server, with himself only. */
    private static void createTeam(String owner, String team) {
        // Logs the owner in so the request below runs with their session and user id.
        logIn(owner, PASSWORD);
        Preferences preferences = Preferences.getInstance(app());
        // await blocks until the callback answers; the member list holds only the owner's id.
        CreateTeamResponse reply = await((Callback<CreateTeamResponse> c) -> WebServiceRequests.getInstance().CreateTeam(app(),
                team, "Our team", "103", null, 103, new ArrayList<>(Arrays.asList(preferences.getUserId())), c));
        assertTrue(reply.getCreateTeamResult().isResult());
        // Logs the owner out so later logins or guest visits start without this session.
        preferences.setLoggedIn(false);
    }

    /** The row text newUser's user gets: "First<n> Last". */
    private static String name(String username) {
        // The regex keeps the digits between "player" and "x": "player7x123" gives "First7 Last";
        // a username that does not match stays whole.
        return "First" + username.replaceAll("player(\\d+)x.*", "$1") + " Last";
    }

    private static void tab(MainActivity main, int index) {
        TabLayout tabs = main.findViewById(R.id.tl_navigation);
        ((View) tabs.getTabAt(index).getCustomView().getParent()).performClick();
    }

    private static RecyclerView openTeamTab(MainActivity main) {
        tab(main, 2);
        return recycler(main);
    }

    private static RecyclerView recycler(MainActivity main) {
        return screen(main).getView().findViewById(R.id.recycler_view);
    }

    private static RecyclerView showTeams(MainActivity main) {
        RecyclerView list = recycler(main);
        RecyclerView.Adapter members = list.getAdapter();
        screen(main).getView().findViewById(R.id.teams).performClick();
        // The teams button swaps the adapter, so this waits for a non-null adapter that differs by
        // identity from the member adapter taken before the tap.
        waitFor(() -> list.getAdapter() != members && list.getAdapter() != null);
        return list;
    }

    /** Waits for the list's adapter, lays every row out and returns them by name (last one wins). */
    private static Map<String, View> rows(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null);
        Map<String, View> rows = new HashMap<>();
        // layOut runs on each pass, so the count is taken from freshly laid-out children.
        for (int i = 0; i < layOut(list).getChildCount(); i++)
            rows.put(text(list.getChildAt(i), R.id.participant_name), list.getChildAt(i));
        return rows;
    }

    private static View row(RecyclerView list, String name) {
        // The rows are rebuilt on every poll, so rows added by a late server reply are found.
        waitFor(() -> rows(list).containsKey(name));
        return rows(list).get(name);
    }

    /** The call answers an HTTP error once: tapping the button shows the error toast and keeps the button. */
    private static void failOnce(View button, String call) {
        assertEquals("Something went wrong, please try again", toastWhenFailing(call, button::performClick));
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    /** Leaving the app: the phone saves the screen's state into a parcel, which fails on what can't be serialized. */
    private static void leaveTheApp(MainActivity main) {
        Bundle state = new Bundle();
        // Saves the activity's state into the bundle as the system would when the app is left.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        Parcel parcel = Parcel.obtain();
        // Writing the bundle marshals its values, which throws when a saved value cannot be
        // written to a parcel, failing the test.
        parcel.writeBundle(state);
        // Returns the parcel to the pool once the write has succeeded.
        parcel.recycle();
    }

    private static void assertShown(View shown, View hidden) {
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, hidden.getVisibility());
    }
}
