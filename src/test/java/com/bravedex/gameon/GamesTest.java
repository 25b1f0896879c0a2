package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravedex.gameon.activities.GameDetailActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.fragments.FilterFragment;
import com.bravedex.gameon.fragments.MyGameFragment;
import com.bravedex.gameon.util.ProjectUtil;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.CreateEventResponse;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.GetEventListResponse.GetEventListResultBean.DataBean;
import com.ixvalio.webservice.entities.LogInResponse;
import com.ixvalio.webservice.entities.ResponseJoined;
import com.ixvalio.webservice.entities.SendEventInvitationResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

public class GamesTest extends AppTestCase {

    @Before
    public void participatingFirst() {
        MainActivity.MyGame = 0;
    }

    /** Job 7: the Games tab shows the server's games; a tap opens that game's detail. */
    @Test
    public void gamesTabListsTheServersGamesAndOpensOne() {
        String me = newUser();
        signIn(newUser());
        createGame("Kickabout", 103, 0, true, 2);
        int paid = createGame("Beach cup", 101, 5, true, 2);
        MainActivity main = logIn(me, PASSWORD);
        RecyclerView grid = shownList(main, R.id.games_recycler_view);
        List<DataBean> server = serverGames(main);
        assertEquals(server.size(), grid.getAdapter().getItemCount());
        int tapped = -1;
        for (int i = 0; i < server.size(); i++) {
            View row = row(grid, i);
            DataBean game = server.get(i);
            assertEquals(game.getGameType(), text(row, R.id.game_name));
            assertEquals(ProjectUtil.getFormattedGameDate(game.getEventDateString()), text(row, R.id.time));
            assertEquals(game.getFee() == 0, ((CheckBox) row.findViewById(R.id.cb_paid)).isChecked());
            tapped = game.getEventId() == paid ? i : tapped;
        }
        assertTrue(tapped >= 0);
        row(grid, tapped).findViewById(R.id.iv_main).performClick();
        assertEquals(paid, shownGame(main));
    }

    /** Job 8: search, a game type from master data, a name and two dates give the filtered list. */
    @Test
    public void filterKeepsOnlyTheMatchingGames() {
        String me = newUser();
        signIn(me);
        String name = "Derby " + me;
        int match = createGame(name, 102, 0, true, 2);
        createGame(name, 102, 0, true, 10);
        createGame(name, 101, 0, true, 2);
        createGame("Other " + me, 102, 0, true, 2);
        MainActivity main = logIn(me, PASSWORD);
        shownList(main, R.id.games_recycler_view);
        shadowOf(main).clickMenuItem(R.id.search);
        assertTrue(screen(main) instanceof FilterFragment);
        View filter = screen(main).getView();
        filter.findViewById(R.id.americanFootball).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < types.getCount(); i++) {
            if ("Basketball".equals(types.getItemAtPosition(i))) {
                types.performItemClick(null, i, i);
            }
        }
        ((EditText) filter.findViewById(R.id.game_name)).setText(name);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(filter, R.id.from_date, day);
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(filter, R.id.today, day);
        filter.findViewById(R.id.apply).performClick();
        RecyclerView grid = shownList(main, R.id.games_recycler_view);
        Bundle arguments = screen(main).getArguments();
        assertEquals(102, arguments.getInt("GameID"));
        assertEquals(name, arguments.getString("GName"));
        assertEquals(1, grid.getAdapter().getItemCount());
        row(grid, 0).findViewById(R.id.iv_main).performClick();
        assertEquals(match, shownGame(main));
    }

    /** Job 16: My Games lists what the user takes part in, created and was invited to. */
    @Test
    public void myGamesListsParticipatingCreatedAndInvited() {
        String me = newUser();
        int myId = signIn(me);
        createGame("Mine", 102, 0, true, 2);
        signIn(newUser());
        int joined = createGame("Joined", 101, 0, true, 2);
        int invited = createGame("Invite", 103, 0, false, 2);
        await(SendEventInvitationResponse.class, cb -> WebServiceRequests.getInstance().sendEventInvitation(app(), invited, myId, cb));
        signIn(me);
        await(ResponseJoined.class, cb -> WebServiceRequests.getInstance().joinRequest(app(), joined, 0, cb));
        MainActivity main = logIn(me, PASSWORD);
        ((TabLayout) main.findViewById(R.id.tl_navigation)).getTabAt(1).select();
        RecyclerView list = shownList(main, R.id.myrecleview);
        assertTrue(screen(main) instanceof MyGameFragment);
        waitFor(() -> names(list).equals(Arrays.asList("Volleyball")));
        main.findViewById(R.id.radio1).performClick();
        waitFor(() -> names(list).equals(Arrays.asList("Basketball")));
        main.findViewById(R.id.radio2).performClick();
        waitFor(() -> names(list).equals(Arrays.asList("Football")));
        row(list, 0).findViewById(R.id.iv_main).performClick();
        assertEquals(invited, shownGame(main));
    }

    // ---- helpers (NavigationTest uses them too) ----

    /** Runs one web-service call and waits for its reply body. */
    static <T> T await(Class<T> type, Consumer<Callback<T>> request) {
        final AtomicReference<Response<T>> reply = new AtomicReference<>();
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

    /** Fixture: puts the user's session in Preferences without the screens; returns the user id. */
    static int signIn(String username) {
        LogInResponse reply = await(LogInResponse.class, cb -> WebServiceRequests.getInstance()
                .logIn(app(), username, PASSWORD, cb));
        Preferences preferences = Preferences.getInstance(app());
        preferences.setAuthToken(reply.getSignInResult().getData().getAuthToken());
        preferences.setUserName(username);
        preferences.setUserId(reply.getSignInResult().getData().getUserDetails().getUserId());
        return preferences.getUserId();
    }

    /** Fixture: the signed-in user creates a game that many days ahead; returns its id. */
    static int createGame(String name, int gameType, float fee, boolean isPublic, int daysAhead) {
        String date = GeneralUtils.dateToJSONString(new Date(System.currentTimeMillis() + daysAhead * 86400000L));
        return await(CreateEventResponse.class, cb -> WebServiceRequests.getInstance().createEvent(app(),
                "fixture", date, name, fee, isPublic, 10, "2:00", gameType, cb))
                .getCreateEventResult().getData().getEventId();
    }

    /** What the server lists for the signed-in user with no filter. */
    static List<DataBean> serverGames(MainActivity main) {
        return await(GetEventListResponse.class, cb -> WebServiceRequests.getInstance().getEventList(main, 0, 0,
                Preferences.getInstance(main).getUserId(), 0, 0, null, null, null, 0, cb))
                .getGetEventListResult().getData();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void pickDate(View filter, int label, Calendar day) {
        filter.findViewById(label).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
    }

    /** The game names the list's rows show. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.game_name));
        }
        return names;
    }

    static Fragment screen(MainActivity main) {
        waitFor(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits for the container's screen to fill the list with the given id. */
    static RecyclerView shownList(MainActivity main, int id) {
        waitFor(() -> screen(main).getView() != null && ((RecyclerView) screen(main).getView()
                .findViewById(id)).getAdapter() != null);
        return screen(main).getView().findViewById(id);
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The id of the game whose detail the container shows. */
    static int shownGame(MainActivity main) {
        Fragment detail = screen(main);
        assertTrue(detail instanceof GameDetailActivity);
        return ((DataBean) detail.getArguments().getSerializable("list")).getEventId();
    }
}
