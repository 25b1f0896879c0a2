/*
 * Drives the Games and My Games screens of MainActivity against the test server, checking that
 * list rows match the server's events, that the filter screen narrows the list, and that progress
 * dialogs close. Each test creates its own users and games, then logs in and reads the rows of the
 * shown RecyclerView. Tapping a row's image opens a game, whose event id is compared with the
 * created one. The static MainActivity.MyGame is reset before every test because it outlives a
 * single activity.
 */
package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.fragments.FilterFragment;
import com.bravedex.gameon.fragments.MyGameFragment;
import com.bravedex.gameon.util.ProjectUtil;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetEventListResponse.GetEventListResultBean.DataBean;
import com.ixvalio.webservice.entities.ResponseJoined;
import com.ixvalio.webservice.entities.SendEventInvitationResponse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Callback;

public class GamesTest extends AppTestCase {

    @Before
    public void participatingFirst() {
        // MyGame is a static field, so a value left by an earlier test in the same JVM would
        // otherwise decide which My Games list opens first; with 0 the first list shown holds the
        // joined game, as the My Games test checks.
        MainActivity.MyGame = 0;
    }

    /** The Games tab shows the server's games; a tap opens that game's detail. */
    @Test
    public void gamesTabListsTheServersGamesAndOpensOne() {
        String me = newUser();
        // A second user creates the games, not me, so the list shown to me holds other people's
        // games.
        signIn(newUser());
        createGame("Kickabout", 103, 0, true, inDays(2), "2:00");
        // Only this game has a non-zero fee, so its Paid box must be ticked, and it is the row
        // tapped later.
        int paid = createGame("Beach cup", 101, 5, true, inDays(2), "2:00");
        MainActivity main = logIn(me, PASSWORD);
        RecyclerView grid = shownList(main, R.id.games_recycler_view);
        List<DataBean> server = events(0);
        // The grid must hold exactly the server's events in the same order, since row i is
        // compared with element i below.
        assertEquals(server.size(), grid.getAdapter().getItemCount());
        int tapped = -1;
        for (int i = 0; i < server.size(); i++) {
            View row = row(grid, i);
            DataBean game = server.get(i);
            assertEquals(game.getGameType(), text(row, R.id.game_name));
            assertEquals(ProjectUtil.getFormattedGameDate(game.getEventDateString()), text(row, R.id.time));
            // The Paid box follows the fee: checked for any non-zero fee such as 5, unchecked for
            // 0.
            assertEquals(game.getFee() != 0, ((CheckBox) row.findViewById(R.id.cb_paid)).isChecked());
            // Keeps the index of the paid game; it stays -1 if the server list lacks that game,
            // which the next assertion rejects.
            tapped = game.getEventId() == paid ? i : tapped;
        }
        assertTrue(tapped >= 0);
        row(grid, tapped).findViewById(R.id.iv_main).performClick();
        assertEquals(paid, shownGame(main).getEventId());
    }

    /** Search, a game type from master data, a name and two dates give the filtered list. */
    @Test
    public void filterKeepsOnlyTheMatchingGames() {
        String me = newUser();
        signIn(me);
        String name = "Derby " + me;
        // Only this game meets every filter: its name, type 102, created by me, and two days
        // ahead, which lies between the from date (tomorrow) and the to date (three days ahead).
        int match = createGame(name, 102, 0, true, inDays(2), "2:00");
        // Same as the match but ten days ahead, past the to date.
        createGame(name, 102, 0, true, inDays(10), "2:00");
        createGame(name, 101, 0, true, inDays(2), "2:00");
        createGame("Other " + me, 102, 0, true, inDays(2), "2:00");
        signIn(newUser());
        // Same name, type and day, but created by another user, so the Created by me switch must
        // drop it.
        createGame(name, 102, 0, true, inDays(2), "2:00");
        MainActivity main = logIn(me, PASSWORD);
        shownList(main, R.id.games_recycler_view);
        shadowOf(main).clickMenuItem(R.id.search);
        assertTrue(screen(main) instanceof FilterFragment);
        View filter = screen(main).getView();
        // The type button opens a choice dialog; picking Basketball must select type 102, as the
        // arguments check below requires.
        filter.findViewById(R.id.americanFootball).performClick();
        pickFromLatestDialog("Basketball");
        ((EditText) filter.findViewById(R.id.game_name)).setText(name);
        ((Switch) filter.findViewById(R.id.created_by_me)).setChecked(true);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(filter.findViewById(R.id.from_date), day);
        // The calendar is already one day ahead, so the to date becomes three days from today.
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(filter.findViewById(R.id.today), day);
        filter.findViewById(R.id.apply).performClick();
        RecyclerView grid = shownList(main, R.id.games_recycler_view);
        // The filter's choices reach the games screen as fragment arguments, which are read back
        // here.
        Bundle arguments = screen(main).getArguments();
        assertEquals(102, arguments.getInt("GameID"));
        assertEquals(name, arguments.getString("GName"));
        assertEquals(1, grid.getAdapter().getItemCount());
        row(grid, 0).findViewById(R.id.iv_main).performClick();
        assertEquals(match, shownGame(main).getEventId());
    }

    /** My Games lists what the user takes part in, created and was invited to; Paid marks a fee. */
    @Test
    public void myGamesListsParticipatingCreatedAndInvited() {
        String me = newUser();
        int myId = signIn(me);
        createGame("Mine", 102, 5, true, inDays(2), "2:00");
        signIn(newUser());
        int joined = createGame("Joined", 101, 0, true, inDays(2), "2:00");
        // Not public, so me can reach it only through the invitation its creator sends next.
        int invited = createGame("Invite", 103, 0, false, inDays(2), "2:00");
        await((Callback<SendEventInvitationResponse> cb) -> WebServiceRequests.getInstance().sendEventInvitation(app(), invited, myId, cb));
        signIn(me);
        await((Callback<ResponseJoined> cb) -> WebServiceRequests.getInstance().joinRequest(app(), joined, 0, cb));
        MainActivity main = logIn(me, PASSWORD);
        ((TabLayout) main.findViewById(R.id.tl_navigation)).getTabAt(1).select();
        RecyclerView list = shownList(main, R.id.myrecleview);
        assertTrue(screen(main) instanceof MyGameFragment);
        // waitFor polls because each list comes from the server. The default list must hold only
        // the joined game, shown by its type name.
        waitFor(() -> names(list).equals(Arrays.asList("Volleyball")));
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.cb_paid)).isChecked());
        // radio1 switches to the games me created; the only one has a fee, so its Paid box is
        // ticked.
        main.findViewById(R.id.radio1).performClick();
        waitFor(() -> names(list).equals(Arrays.asList("Basketball")));
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.cb_paid)).isChecked());
        // radio2 switches to invitations, and tapping that row must open the invited game.
        main.findViewById(R.id.radio2).performClick();
        waitFor(() -> names(list).equals(Arrays.asList("Football")));
        row(list, 0).findViewById(R.id.iv_main).performClick();
        assertEquals(invited, shownGame(main).getEventId());
    }

    /** Drawer Games and My Games open their screen twice; no progress dialog stays; a master-data error says so. */
    @Test
    public void progressDialogsCloseAndAMasterDataErrorIsShown() {
        MainActivity main = logIn(newUser(), PASSWORD);
        shownList(main, R.id.games_recycler_view);
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_item_my_games, 0);
        shownList(main, R.id.myrecleview);
        drawer.getMenu().performIdentifierAction(R.id.nav_item_game, 0);
        shownList(main, R.id.games_recycler_view);
        // Switching screens twice must leave no progress dialog showing once the requests settle.
        waitFor(() -> !progressShown());

        shadowOf(main).clickMenuItem(R.id.search);
        View filter = screen(main).getView();
        // toastWhenFailing makes the next GetMasterData request fail while the type button is
        // tapped, and the screen must show the generic error toast.
        assertEquals(main.getString(R.string.error_toast), toastWhenFailing("GetMasterData", filter.findViewById(R.id.americanFootball)::performClick));
        // After the failure, a second tap must still load the types, and no progress dialog may
        // stay open.
        filter.findViewById(R.id.americanFootball).performClick();
        pickFromLatestDialog("Basketball");
        assertFalse(progressShown());
    }

    // ---- helpers ----

    /** Whether a progress dialog is still showing. */
    private static boolean progressShown() {
        // getShownDialogs also returns dialogs that were shown and later dismissed, so each
        // ProgressDialog is also checked with isShowing.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof ProgressDialog && dialog.isShowing())
                return true;
        return false;
    }

    /** The game names the list's rows show. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The null check on the adapter lets waitFor poll before the list is bound; an unbound
        // list gives an empty list of names.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.game_name));
        }
        return names;
    }
}
