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
import android.widget.TextView;

import com.bravedex.gameon.activities.FileldActivity;
import com.bravedex.gameon.activities.GameDetailActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.fragments.Fields_fragment;
import com.bravedex.gameon.fragments.GamesFragment;
import com.bravedex.gameon.fragments.map_fragment;
import com.bravedex.gameon.fragments.map_fragment1;
import com.bravedex.gameon.notification.MessageServiceFireBase;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.CreateEventResponse;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.LogInResponse;
import com.ixvalio.webservice.entities.SendEventInvitationResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FieldsAndPushTest extends AppTestCase {

    @Test
    public void fieldTabListsFieldsOpensOneOnItsMapAndShowsAllOnTheMap() {
        MainActivity main = logIn(newUser(), PASSWORD);
        ((TabLayout) main.findViewById(R.id.tl_navigation)).getTabAt(3).select();
        waitFor(() -> fieldsList(main) != null && fieldsList(main).getAdapter() != null);
        RecyclerView list = fieldsList(main);
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Riverside Courts", ((TextView) list.getChildAt(1).findViewById(R.id.field_name)).getText().toString());

        list.getChildAt(1).performClick();
        Intent open = nextStarted(main);
        assertEquals(FileldActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(102, open.getIntExtra("id", 0));
        FileldActivity field = startFrom(FileldActivity.class, open).get();
        waitFor(() -> field.getSupportFragmentManager().findFragmentById(R.id.container) instanceof map_fragment1);
        Fragment one = field.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Riverside Courts", ((TextView) one.getView().findViewById(R.id.map1_name)).getText().toString());
        assertEquals(1, map(one).getMarkers().size());
        assertEquals("Riverside Courts", map(one).getMarkers().get(0).getTitle());

        main.findViewById(R.id.fields_map_button).performClick();
        waitFor(() -> container(main) instanceof map_fragment && map(container(main)).getMarkers().size() == 4);
        main.onBackPressed();
        waitFor(() -> container(main) instanceof Fields_fragment);
    }

    @Test
    public void pushNamingAnInvitedGameOpensThatGamesDetail() {
        String invitee = newUser();
        int gameId = invite(invitee, "Sunday Kickabout")[0];
        MainActivity main = logIn(invitee, PASSWORD);
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(main.getPackageName());
        assertEquals(MessageServiceFireBase.class.getName(), main.getPackageManager().resolveService(event, 0).serviceInfo.name);

        Intent tapped = push("You are invited to game " + gameId);
        assertTrue(tapped.getBooleanExtra("MyGame", false));
        assertEquals(String.valueOf(gameId), tapped.getStringExtra("EventId"));
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        MainActivity opened = startFrom(MainActivity.class, tapped).get();
        waitFor(() -> container(opened) instanceof GameDetailActivity);
        assertEquals(gameId, detailGame(opened).getEventId());
        assertEquals("Sunday Kickabout", detailGame(opened).getEventName());
    }

    /** MainActivity opens the named game from the middle of the invitations; a game not among them leaves the Games list. */
    @Test
    public void pushOpensTheNamedInvitationOrElseTheGamesList() {
        String invitee = newUser();
        int[] games = invite(invitee, "Early game", "Midday game", "Late game");
        logIn(invitee, PASSWORD);

        MainActivity second = startFrom(MainActivity.class, push("Invitation to game " + games[1])).get();
        waitFor(() -> container(second) instanceof GameDetailActivity);
        assertEquals(games[1], detailGame(second).getEventId());

        MainActivity other = startFrom(MainActivity.class, push("Invitation to game " + (games[2] + 1000))).get();
        waitFor(() -> container(other) instanceof GamesFragment);
    }

    // ---- helpers ----

    private static Fragment container(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static RecyclerView fieldsList(MainActivity main) {
        return container(main) instanceof Fields_fragment ? (RecyclerView) main.findViewById(R.id.fields_list) : null;
    }

    private static GoogleMap map(Fragment host) {
        return ((SupportMapFragment) host.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    private static GetEventListResponse.GetEventListResultBean.DataBean detailGame(MainActivity main) {
        return (GetEventListResponse.GetEventListResultBean.DataBean) container(main).getArguments().getSerializable("list");
    }

    /** Hands the message to the service as the push host would; returns the intent its notification opens. */
    private static Intent push(String body) {
        MessageServiceFireBase service = Robolectric.buildService(MessageServiceFireBase.class).create().get();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("body", body)));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(10001);
        assertEquals(body, shadowOf(notification).getContentTitle().toString());
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** Fixture: another user creates public games and invites the given user to each; returns their ids. */
    private static int[] invite(String invitee, String... names) {
        int inviteeId = signIn(invitee);
        signIn(newUser());
        Context context = RuntimeEnvironment.getApplication();
        int[] ids = new int[names.length];
        for (int k = 0; k < names.length; k++) {
            final String name = names[k];
            final long day = 86400000L * (k + 1);
            CreateEventResponse created = await(c -> WebServiceRequests.getInstance().createEvent(context, "Friendly",
                    GeneralUtils.dateToJSONString(new Date(System.currentTimeMillis() + day)),
                    name, 0f, true, 10, "1:30", 103, c));
            ids[k] = created.getCreateEventResult().getData().getEventId();
            final int id = ids[k];
            SendEventInvitationResponse sent = await(c -> WebServiceRequests.getInstance().sendEventInvitation(context, id, inviteeId, c));
            assertTrue(sent.getSendEventInvitationResult().isResult());
        }
        return ids;
    }

    /** Fixture: logs the user in on the server and puts the session in Preferences; returns the user id. */
    private static int signIn(String username) {
        Context context = RuntimeEnvironment.getApplication();
        LogInResponse reply = await(c -> WebServiceRequests.getInstance().logIn(context, username, PASSWORD, c));
        Preferences preferences = Preferences.getInstance(context);
        preferences.setAuthToken(reply.getSignInResult().getData().getAuthToken());
        preferences.setUserName(username);
        preferences.setUserId(reply.getSignInResult().getData().getUserDetails().getUserId());
        return preferences.getUserId();
    }

    private static <T> T await(Consumer<Callback<T>> request) {
        final AtomicReference<T> body = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                body.set(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        waitFor(() -> body.get() != null);
        return body.get();
    }
}
