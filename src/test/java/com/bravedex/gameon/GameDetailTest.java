/*
 * Exercises the game detail screen. Each test first builds its state through the web service: an
 * organiser creates games, and other users top up, join or are invited. Only then does a user log
 * in, open the game with openGame and compare buttons and fields with the server's records, read
 * back through event and wallet. Server errors are driven by failing, which repeats the same taps
 * while a named call fails and expects a generic toast, and the taps are then repeated against a
 * working server. Paid joins and leaving ask for confirmation, which confirm accepts on the latest
 * AlertDialog.
 */
package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravedex.gameon.activities.GameActionDetail;
import com.bravedex.gameon.activities.GameDetailActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.adapters.RateAdapter;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.google.android.gms.maps.GoogleMap;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.AddAmountWallet;
import com.ixvalio.webservice.entities.GetEventListResponse.GetEventListResultBean.DataBean;
import com.ixvalio.webservice.entities.ResponseJoined;
import com.ixvalio.webservice.entities.SendEventInvitationResponse;
import com.ixvalio.webservice.entities.WalletResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Callback;

/** A game's detail, joining and leaving, invitations, scores. */
public class GameDetailTest extends AppTestCase {

    /**
     * One hour in milliseconds; half of it puts a game's start thirty minutes in the past.
     */
    private static final long HOUR = 3600000L;

    @Test
    public void detailShowsTheGameTheServerHolds() {
        String organiser = newUser(), player = newUser(), viewer = newUser();
        signIn(organiser);
        int id = createGame("Sunday kick-about", 103, 7, true, inDays(20), "2:00");
        // topUp leaves the player signed in, so the join at price 7 is made by the player, giving
        // the one confirmed participant checked below.
        topUp(player, 20);
        await((Callback<ResponseJoined> c) -> WebServiceRequests.getInstance().joinRequest(app(), id, 7, c));
        // The viewer neither created nor joined the game, so the detail is checked as a third user
        // sees it.
        MainActivity main = logIn(viewer, PASSWORD);
        GameDetailActivity detail = openGame(main, id);
        DataBean game = event(id);
        assertEquals("Sunday kick-about", main.getSupportActionBar().getTitle());
        // The expected date is the server's event date reformatted as dd-MMM-yyyy with an English
        // locale, so the check does not depend on the device locale.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(GeneralUtils.jsonStringToDate(game.getEventDate())), text(detail, R.id.date_id));
        assertEquals(game.getEventDateString(), text(detail, R.id.time));
        assertEquals("Football", text(detail, R.id.type));
        assertEquals("7.0", text(detail, R.id.rupee));
        assertEquals("1", text(detail, R.id.confirmed));
        assertEquals("0", text(detail, R.id.invited));
        assertEquals("5", text(detail, R.id.open));
        assertEquals("12 Park Road, Springfield", text(detail, R.id.tv_address));
        assertEquals("About Sunday kick-about", text(detail, R.id.discription));
        RecyclerView strip = detail.getView().findViewById(R.id.participants_list);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(1, strip.getAdapter().getItemCount());
        GoogleMap map = map(detail);
        // The camera and the single marker must both sit at the game's location, within 1e-9
        // degrees.
        assertEquals(51.5074, map.getCameraTarget().latitude, 1e-9);
        assertEquals(-0.1278, map.getCameraTarget().longitude, 1e-9);
        assertEquals(1, map.getMarkers().size());
        assertEquals(51.5074, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        // Share opens a chooser that wraps an ACTION_SEND intent; its text names the type
        // "Football", not the game's own name, and the date as shown on screen.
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
        signIn(organiser);
        int free = createGame("Free game", 103, 0, true, inDays(20), "1:00");
        int paid = createGame("Paid game", 103, 10, true, inDays(20), "1:00");
        topUp(viewer, 25);
        MainActivity main = logIn(viewer, PASSWORD);
        // Both games take the same path; only the paid one needs confirm after join, and only it
        // moves money.
        for (int id : new int[]{free, paid}) {
            GameDetailActivity detail = openGame(main, id);
            // While JoinEvent fails, join must stay shown and leave hidden, so a failed call
            // leaves the screen unchanged.
            failing("JoinEvent", () -> {
                click(detail, R.id.join);
                if (id == paid)
                    confirm();
            });
            assertTrue(shown(detail, R.id.join) && !shown(detail, R.id.leave));
            click(detail, R.id.join);
            // Before confirmation, attendance on the paid game is still 0, which shows that the
            // join waits for the dialog.
            if (id == paid) {
                assertEquals(0, event(id).getAttending());
                confirm();
            }
            waitFor(() -> shown(detail, R.id.leave) && !shown(detail, R.id.join));
            assertEquals(1, event(id).getAttending());
            // The wallet starts at 25 and joining the paid game charges its price of 10, giving
            // 15; the free game leaves 25.
            assertEquals(id == paid ? 15 : 25, wallet());
            failing("WithdrawParticipation", () -> {
                click(detail, R.id.leave);
                confirm();
            });
            assertTrue(shown(detail, R.id.leave) && !shown(detail, R.id.join));
            click(detail, R.id.leave);
            confirm();
            waitFor(() -> shown(detail, R.id.join) && !shown(detail, R.id.leave));
            assertEquals(0, event(id).getAttending());
            main.onBackPressed();
        }
        // Leaving the paid game gives back the 10 it charged, so after both rounds the balance is
        // 25 again.
        assertEquals(25, wallet());
    }

    @Test
    public void invitedUserAcceptsOneGameAndRejectsAnother() {
        String organiser = newUser(), viewer = newUser();
        signIn(organiser);
        int accepted = createGame("Accept me", 103, 0, true, inDays(20), "1:00");
        int rejected = createGame("Reject me", 103, 0, true, inDays(20), "1:00");
        // The viewer signs in only to obtain its id; the session then returns to the organiser, so
        // the invitations come from the game's creator.
        int viewerId = signIn(viewer);
        signIn(organiser);
        for (int id : new int[]{accepted, rejected})
            await((Callback<SendEventInvitationResponse> c) -> WebServiceRequests.getInstance().sendEventInvitation(app(), id, viewerId, c));
        MainActivity main = logIn(viewer, PASSWORD);
        GameDetailActivity detail = openGame(main, accepted);
        // An invited user is offered accept and reject in place of join.
        assertTrue(shown(detail, R.id.accept) && shown(detail, R.id.reject) && !shown(detail, R.id.join));
        failing("AcceptEventInvitation", () -> click(detail, R.id.accept));
        click(detail, R.id.accept);
        // Accepting turns the invitation into attendance, so leave replaces both accept and
        // reject.
        waitFor(() -> shown(detail, R.id.leave) && !shown(detail, R.id.accept) && !shown(detail, R.id.reject));
        assertEquals(1, event(accepted).getAttending());
        assertTrue(event(accepted).isIsAccepted());
        main.onBackPressed();
        GameDetailActivity other = openGame(main, rejected);
        failing("RejectEventInvitation", () -> click(other, R.id.reject));
        click(other, R.id.reject);
        waitFor(() -> !shown(other, R.id.accept) && !shown(other, R.id.reject));
        assertFalse("leave offered for a game not joined", shown(other, R.id.leave));
        // Rejecting clears the invitation flag to 0 and adds no attendance.
        assertEquals(0, event(rejected).getIsInvited());
        assertEquals(0, event(rejected).getAttending());
    }

    @Test
    public void scoreAndAddScoreListEveryParticipantOnlyAddScoreTakesInput() {
        String organiser = newUser(), one = newUser(), two = newUser();
        signIn(organiser);
        // The game started half an hour ago and is given "3:00", so it is under way when opened,
        // which is when score and addscore are expected and invite is not.
        int id = createGame("Running game", 103, 0, true, System.currentTimeMillis() - HOUR / 2, "3:00");
        for (String player : new String[]{one, two}) {
            signIn(player);
            // Each player joins free under its own session, giving the two participant rows that
            // assertScoreRows expects.
            await((Callback<ResponseJoined> c) -> WebServiceRequests.getInstance().joinRequest(app(), id, 0, c));
        }
        MainActivity main = logIn(organiser, PASSWORD);
        GameDetailActivity detail = openGame(main, id);
        assertTrue(shown(detail, R.id.score) && shown(detail, R.id.addscore) && !shown(detail, R.id.invite));
        click(detail, R.id.score);
        assertScoreRows(main, false);
        main.onBackPressed();
        // The detail view must exist again after back before addscore can be clicked on it.
        waitFor(() -> screen(main) instanceof GameDetailActivity && screen(main).getView() != null);
        click(screen(main), R.id.addscore);
        assertScoreRows(main, true);
    }

    @Test
    public void paidJoinWithAnEmptyWalletShowsTheServersRefusal() {
        String organiser = newUser(), viewer = newUser();
        signIn(organiser);
        int paid = createGame("Too dear", 103, 10, true, inDays(20), "1:00");
        MainActivity main = logIn(viewer, PASSWORD);
        GameDetailActivity detail = openGame(main, paid);
        click(detail, R.id.join);
        confirm();
        // String.valueOf turns a missing toast into "null", so the poll keeps waiting instead of
        // throwing before the refusal appears.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Not enough money"));
        assertTrue(shown(detail, R.id.join) && !shown(detail, R.id.leave));
        assertEquals(0, event(paid).getAttending());
    }

    @Test
    public void guestSeesNoActionButtons() {
        String organiser = newUser();
        signIn(organiser);
        int id = createGame("Open game", 103, 0, true, inDays(20), "1:00");
        // The organiser's session is dropped here, so the game is then viewed by a guest.
        resetApp();
        MainActivity main = guest();
        GameDetailActivity detail = openGame(main, id);
        // Every action button must be hidden for a guest, whatever the game's state.
        for (int button : new int[]{R.id.accept, R.id.reject, R.id.score, R.id.rate, R.id.invite, R.id.addscore, R.id.join, R.id.leave})
            assertFalse(shown(detail, button));
    }

    /**
     * score and addscore both lead to GameActionDetail with one RateAdapter row per player. The
     * rows differ only in whether set_rate is focusable, which is true for addscore alone.
     */
    private void assertScoreRows(MainActivity main, boolean editable) {
        waitFor(() -> screen(main) instanceof GameActionDetail && screen(main).getView() != null);
        RecyclerView rows = screen(main).getView().findViewById(R.id.rate_participant);
        assertTrue(rows.getAdapter() instanceof RateAdapter);
        assertEquals(2, rows.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View row = row(rows, i);
            assertEquals(editable, row.findViewById(R.id.set_rate).isFocusable());
            assertEquals("Football", text(row, R.id.selectPositionsId));
        }
    }

    private static boolean shown(Fragment screen, int id) {
        // Any visibility other than VISIBLE, such as GONE or INVISIBLE, counts as not shown.
        return screen.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Runs the taps while the server fails the call, and waits for the error toast. */
    private static void failing(String call, Runnable taps) {
        // Every failing call is expected to give the same generic message.
        assertEquals("Something went wrong, please try again", toastWhenFailing(call, taps));
    }

    private static void confirm() {
        // Waits until the newest dialog is a showing AlertDialog, then presses its positive
        // button; an older dialog is never the one clicked.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void topUp(String username, int amount) {
        // The session switches to the given user first, so the credit of amount goes to that
        // user's wallet, which wallet later reads.
        signIn(username);
        await((Callback<AddAmountWallet> c) -> WebServiceRequests.getInstance().addAmmount(app(), amount,
                101, "Top-up", "", "PAY-1", "USD", "approved", amount, 0, 0, "", 0, username, c));
    }

    private static DataBean event(int eventId) {
        // Takes the first record that events returns for the id.
        return events(eventId).get(0);
    }

    private static int wallet() {
        // Reads the signed-in user's balance as an int from the nested wallet response.
        return await((Callback<WalletResponse> c) -> WebServiceRequests.getInstance().getWalletAmmount(app(), c)).getGetWalletAmountResult().getData();
    }
}
