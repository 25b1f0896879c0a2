/*
 * Checks which fragment MainActivity shows after tabs, drawer items and Back, for a logged-in user
 * and for a guest. The logged-in test first joins a game so that both Games and My Games have a
 * row to open. It then walks every tab and drawer item, opens a detail and the filter from each
 * list, and ends on the exit dialog. The guest tests check that drawer items needing an account,
 * and Back at the root, start LoginActivity once and finish MainActivity.
 */
package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;

import com.bravedex.gameon.activities.LoginActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.fragments.Fields_fragment;
import com.bravedex.gameon.fragments.FilterFragment;
import com.bravedex.gameon.fragments.GamesFragment;
import com.bravedex.gameon.fragments.HomeFragment;
import com.bravedex.gameon.fragments.MyGameFragment;
import com.bravedex.gameon.fragments.RateInviteFragment;
import com.bravedex.gameon.fragments.SettingsFragment;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.ResponseJoined;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Callback;

public class NavigationTest extends AppTestCase {

    /** Tabs and drawer items open their screens; Back follows MainActivity's routes. */
    @Test
    public void tabsDrawerAndBackReachEveryScreen() {
        // Resets the static list choice so My Games opens on the list that holds the joined game.
        MainActivity.MyGame = 0;
        String me = newUser();
        signIn(me);
        int game = createGame("Five a side", 103, 0, true, inDays(2), "2:00");
        // Joining puts the game in My Games, whose first row is opened later.
        await((Callback<ResponseJoined> cb) -> WebServiceRequests.getInstance().joinRequest(app(), game, 0, cb));
        MainActivity main = logIn(me, PASSWORD);
        assertTrue(screen(main) instanceof GamesFragment);

        TabLayout tabs = main.findViewById(R.id.tl_navigation);
        Class<?>[] tabScreens = {GamesFragment.class, MyGameFragment.class, RateInviteFragment.class,
                Fields_fragment.class, HomeFragment.class, GamesFragment.class};
        // Starts at 1 because index 0 is the screen shown after log-in; i % 5 turns the last index
        // into tab 0, so the loop also checks a return from Profile to Games.
        for (int i = 1; i < tabScreens.length; i++) {
            tabs.getTabAt(i % 5).select();
            assertEquals(tabScreens[i], screen(main).getClass());
        }
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        int[] items = {R.id.nav_item_my_games, R.id.nav_item_team, R.id.nav_item_setting,
                R.id.nav_item_profile, R.id.nav_item_game};
        Class<?>[] drawerScreens = {MyGameFragment.class, RateInviteFragment.class, SettingsFragment.class,
                HomeFragment.class, GamesFragment.class};
        for (int i = 0; i < items.length; i++) {
            // Each drawer item is fired through the menu as a tap would be, and it must show the
            // fragment at the same index of drawerScreens.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(drawerScreens[i], screen(main).getClass());
        }

        // Games: detail and filter go back to Games
        row(shownList(main, R.id.games_recycler_view), 0).findViewById(R.id.iv_main).performClick();
        shownGame(main);
        // Back from the detail opened from the first Games row must return to Games.
        main.onBackPressed();
        assertTrue(screen(main) instanceof GamesFragment);
        shadowOf(main).clickMenuItem(R.id.search);
        assertTrue(screen(main) instanceof FilterFragment);
        main.onBackPressed();
        assertTrue(screen(main) instanceof GamesFragment);

        // My Games: detail and filter go back to My Games
        tabs.getTabAt(1).select();
        row(shownList(main, R.id.myrecleview), 0).findViewById(R.id.iv_main).performClick();
        assertEquals(game, shownGame(main).getEventId());
        main.onBackPressed();
        assertTrue(screen(main) instanceof MyGameFragment);
        shadowOf(main).clickMenuItem(R.id.search);
        assertTrue(screen(main) instanceof FilterFragment);
        main.onBackPressed();
        assertTrue(screen(main) instanceof MyGameFragment);

        // At a root screen Back asks before leaving; No stays, Yes closes the app
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The test waits for the dialog to close before checking that the activity stays open.
        waitFor(() -> !exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Yes must finish MainActivity; the test waits because finishing may come after the click.
        waitFor(main::isFinishing);
    }

    /** A guest picking My Games or Profile in the drawer gets one log-in screen, not two. */
    @Test
    public void guestDrawerMyGamesAndProfileOpenLoginOnce() {
        newUser(); // the drawer header shows the first user the server lists for a guest
        // Each item gets a fresh guest activity, because the previous one is finishing.
        for (int item : new int[]{R.id.nav_item_my_games, R.id.nav_item_profile}) {
            MainActivity main = guest();
            ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
            assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
            // After the first started intent has been taken, no second one may follow, so the
            // log-in screen is started only once.
            assertNull(shadowOf(main).getNextStartedActivity());
            assertTrue(main.isFinishing());
        }
    }

    /** A guest has no exit dialog: Back at the root goes to log-in and closes the app's screens. */
    @Test
    public void guestBackAtRootReturnsToLogin() {
        MainActivity main = guest();
        assertTrue(screen(main) instanceof GamesFragment);
        main.onBackPressed();
        // A guest's Back at the root must start LoginActivity directly and finish MainActivity,
        // with no dialog in between.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
