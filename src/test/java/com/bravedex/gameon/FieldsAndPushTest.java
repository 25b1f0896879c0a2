/*
 * Drives MainActivity under Robolectric through the fields tab and through push notifications. The
 * field test selects the fourth tab and counts four fields in its list. It taps the second field,
 * then starts FileldActivity from the intent that tap produced and checks a map with one marker.
 * It then opens the map of all fields and returns to the list with back. The push tests first have
 * a second user create games and invite the logged-in user through the web service. They then hand
 * a message to MessageServiceFireBase and start MainActivity from the intent carried by the
 * notification it posts.
 */
package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bravedex.gameon.activities.FileldActivity;
import com.bravedex.gameon.activities.GameDetailActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.fragments.Fields_fragment;
import com.bravedex.gameon.fragments.GamesFragment;
import com.bravedex.gameon.fragments.map_fragment;
import com.bravedex.gameon.fragments.map_fragment1;
import com.bravedex.gameon.notification.MessageServiceFireBase;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.SendEventInvitationResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class FieldsAndPushTest extends AppTestCase {

    @Test
    public void fieldTabListsFieldsOpensOneOnItsMapAndShowsAllOnTheMap() {
        MainActivity main = logIn(newUser(), PASSWORD);
        ((TabLayout) main.findViewById(R.id.tl_navigation)).getTabAt(3).select();
        // fieldsList stays null until Fields_fragment is the current screen, so both null checks
        // must hold before the adapter can be read.
        waitFor(() -> fieldsList(main) != null && fieldsList(main).getAdapter() != null);
        RecyclerView list = fieldsList(main);
        assertEquals(4, list.getAdapter().getItemCount());
        // Rows are laid out so that getChildAt returns bound views; without this the RecyclerView
        // has no children and index 1, the second field, would be null.
        layOut(list);
        assertEquals("Riverside Courts", text(list.getChildAt(1), R.id.field_name));

        list.getChildAt(1).performClick();
        Intent open = nextStarted(main);
        assertEquals(FileldActivity.class.getName(), open.getComponent().getClassName());
        // The field id travels as the "id" int extra; 0 is only the default for a missing extra,
        // so this also catches an absent id.
        assertEquals(102, open.getIntExtra("id", 0));
        FileldActivity field = startFrom(FileldActivity.class, open).get();
        waitFor(() -> screen(field) instanceof map_fragment1);
        Fragment one = screen(field);
        assertEquals("Riverside Courts", text(one, R.id.map1_name));
        assertEquals(1, map(one).getMarkers().size());
        assertEquals("Riverside Courts", map(one).getMarkers().get(0).getTitle());

        // The map button replaces the list with map_fragment, and the wait needs four markers,
        // matching the four list rows counted above.
        main.findViewById(R.id.fields_map_button).performClick();
        waitFor(() -> screen(main) instanceof map_fragment && map(screen(main)).getMarkers().size() == 4);
        main.onBackPressed();
        waitFor(() -> screen(main) instanceof Fields_fragment);
    }

    @Test
    public void pushNamingAnInvitedGameOpensThatGamesDetail() {
        String invitee = newUser();
        int gameId = invite(invitee, "Sunday Kickabout")[0];
        MainActivity main = logIn(invitee, PASSWORD);
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(main.getPackageName());
        // Checks that the manifest routes the Firebase messaging action to MessageServiceFireBase,
        // the class that push later calls directly.
        assertEquals(MessageServiceFireBase.class.getName(), main.getPackageManager().resolveService(event, 0).serviceInfo.name);

        // MainActivity is reached through the "MyGame" boolean and a String "EventId" extra, not
        // an int, before it shows GameDetailActivity.
        Intent tapped = push("You are invited to game " + gameId);
        assertTrue(tapped.getBooleanExtra("MyGame", false));
        assertEquals(String.valueOf(gameId), tapped.getStringExtra("EventId"));
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        MainActivity opened = startFrom(MainActivity.class, tapped).get();
        waitFor(() -> screen(opened) instanceof GameDetailActivity);
        assertEquals(gameId, shownGame(opened).getEventId());
        assertEquals("Sunday Kickabout", shownGame(opened).getEventName());
    }

    /** MainActivity opens the named game from the middle of the invitations; a game not among them leaves the Games list. */
    @Test
    public void pushOpensTheNamedInvitationOrElseTheGamesList() {
        String invitee = newUser();
        int[] games = invite(invitee, "Early game", "Midday game", "Late game");
        logIn(invitee, PASSWORD);

        // games[1] is the middle of three invitations, so finding it shows the lookup is not bound
        // to the first or last entry.
        MainActivity second = startFrom(MainActivity.class, push("Invitation to game " + games[1])).get();
        waitFor(() -> screen(second) instanceof GameDetailActivity);
        assertEquals(games[1], shownGame(second).getEventId());

        // The id is 1000 above the last game created here and is meant to match none of the
        // invitations, so the Games list is expected instead.
        MainActivity other = startFrom(MainActivity.class, push("Invitation to game " + (games[2] + 1000))).get();
        waitFor(() -> screen(other) instanceof GamesFragment);
    }

    // ---- helpers ----

    private static RecyclerView fieldsList(MainActivity main) {
        // Returns null rather than a view belonging to another screen, which lets callers poll
        // until the fields fragment is current.
        return screen(main) instanceof Fields_fragment ? (RecyclerView) main.findViewById(R.id.fields_list) : null;
    }

    /** Hands the message to the service as the push host would; returns the intent its notification opens. */
    private static Intent push(String body) {
        // Each message gets a freshly created service, and the notification is looked up under id
        // 10001 with a title that must equal the body.
        MessageServiceFireBase service = Robolectric.buildService(MessageServiceFireBase.class).create().get();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("body", body)));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(10001);
        assertEquals(body, shadowOf(notification).getContentTitle().toString());
        // Returns the intent wrapped in the notification's PendingIntent, so the caller can start
        // the activity as a tap would.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** Fixture: another user creates public games and invites the given user to each; returns their ids. */
    private static int[] invite(String invitee, String... names) {
        // The invitee signs in only to learn its user id; the session then switches to a new user,
        // who creates the games and sends the invitations.
        int inviteeId = signIn(invitee);
        signIn(newUser());
        int[] ids = new int[names.length];
        for (int k = 0; k < names.length; k++) {
            // Game k is set k + 1 days ahead, so each game has its own date; the other arguments
            // are the same for every game.
            ids[k] = createGame(names[k], 103, 0, true, inDays(k + 1), "1:30");
            // A final copy is needed because the lambda cannot capture k, which changes on each
            // pass.
            final int id = ids[k];
            SendEventInvitationResponse sent = await(c -> WebServiceRequests.getInstance().sendEventInvitation(app(), id, inviteeId, c));
            assertTrue(sent.getSendEventInvitationResult().isResult());
        }
        return ids;
    }
}
