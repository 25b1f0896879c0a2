/*
 * Drives the sign-up screens end to end against the stub server: a LoginActivity opens
 * SignUpActivity, the form is filled and given a birth date, ChooseGameActivity picks games and
 * positions, and the resulting intent is started to check where sign-up leads. Plain sign-up
 * returns to LoginActivity and Facebook sign-up goes on to MainActivity, with Preferences and
 * StoreData checked for the stored account. The private helpers share one static counter, so each
 * filled form gets a distinct username, and chooseGames always submits the same selection. The
 * validation tests break one field at a time on an otherwise valid form.
 */
package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.bravedex.gameon.activities.ChooseGameActivity;
import com.bravedex.gameon.activities.LoginActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.activities.SignUpActivity;
import com.bravedex.gameon.adapters.ChooseGameAdapter;
import com.bravedex.gameon.fragments.MyGameFragment;
import com.facebook.AccessToken;
import com.google.gson.JsonObject;
import com.ixvalio.webservice.GamesAndPositionsIds;
import com.ixvalio.webservice.StoreData;
import com.ixvalio.webservice.entities.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.GregorianCalendar;

/** Facebook log-in and sign-up, and the sign-up form's checks. */
public class SignUpTest extends AppTestCase {

    /**
     * Counts fill calls across every test of this class in one JVM; with the nanoTime suffix it
     * keeps usernames apart, so the server never sees a duplicate sign-up.
     */
    private static int accounts;

    @Test
    public void signUpWithGamesThenLogInAsTheNewUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.signUpText).performClick();
        SignUpActivity form = startFrom(SignUpActivity.class, nextStarted(login)).get();
        String username = fill(form);
        pickBirthDate(form);
        // The birth date must be set before next is tapped; without it the form stops with a
        // "Please add Date" toast, as the validation test shows.
        form.findViewById(R.id.nextButton).performClick();

        Intent done = chooseGames(startFrom(ChooseGameActivity.class, nextStarted(form)).get());
        // A plain sign-up ends on the login screen, not in MainActivity, so the new user still has
        // to log in with the password typed into the form.
        assertEquals(LoginActivity.class.getName(), done.getComponent().getClassName());
        LoginActivity again = startFrom(LoginActivity.class, done).get();
        logIn(again, username, PASSWORD);
        startFrom(MainActivity.class, nextStarted(again));
        assertTrue(Preferences.getInstance(again).isLoggedIn());
        assertEquals(username, Preferences.getInstance(again).getUserName());
    }

    @Test
    public void signUpTappedWhenTheGameListFailedToLoadStaysOnTheScreen() {
        SignUpActivity form = filledForm();
        form.findViewById(R.id.nextButton).performClick();
        Intent next = nextStarted(form);
        // The failure is armed after the form's intent is taken but before ChooseGameActivity
        // starts, so the GetMasterData request made as that screen loads is the one that fails.
        server.failNext("GetMasterData");
        ChooseGameActivity choose = startFrom(ChooseGameActivity.class, next).get();
        waitFor(() -> "Something went wrong, please try again".equals(ShadowToast.getTextOfLatestToast()));
        choose.findViewById(R.id.signupButton).performClick();
        // Runs posted main-looper work first, so a start queued by the tap would be seen by the
        // assertion below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(choose).getNextStartedActivity());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void facebookIsCancelledUntilAnAccountIsSetThenSignsUpAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.facebookButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No Facebook access token is set yet, so the tap starts nothing and login stays on
        // screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // A nanoTime-based id is new to the server on each run, so this tap leads to sign-up and
        // not to an existing account.
        String facebookId = "fb-" + System.nanoTime();
        AccessToken.setCurrentAccessToken(new AccessToken(facebookId));
        login.findViewById(R.id.facebookButton).performClick();
        Intent next = nextStarted(login);
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(StoreData.getInstance().isSocial());
        assertEquals(facebookId, StoreData.getInstance().getFacebookId());

        SignUpActivity form = startFrom(SignUpActivity.class, next).get();
        String username = fill(form);
        pickBirthDate(form);
        form.findViewById(R.id.nextButton).performClick();
        Intent done = chooseGames(startFrom(ChooseGameActivity.class, nextStarted(form)).get());
        // Unlike the plain sign-up above, the social sign-up goes straight to MainActivity and is
        // already logged in.
        assertEquals(MainActivity.class.getName(), done.getComponent().getClassName());
        Preferences preferences = Preferences.getInstance(login);
        int userId = preferences.getUserId();
        assertTrue(preferences.isLoggedIn() && userId > 0);

        // Clears the logged-in flag, otherwise a new LoginActivity would skip the form and go
        // straight on, as StartTest checks.
        preferences.setLoggedIn(false);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.facebookButton).performClick();
        // The same access token is still current, so this tap logs the existing account in
        // directly; the unchanged user id below shows no second account was made.
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertTrue(preferences.isLoggedIn() && preferences.isfbLogin());
        assertEquals(username, preferences.getUserName());
        assertEquals(userId, preferences.getUserId());
    }

    @Test
    public void facebookSignUpAfterAGuestVisitIsAFullAccount() {
        MainActivity visit = guest();
        ((TabLayout) visit.findViewById(R.id.tl_navigation)).getTabAt(1).select();
        LoginActivity login = startFrom(LoginActivity.class, nextStarted(visit)).get();
        AccessToken.setCurrentAccessToken(new AccessToken("fb-" + System.nanoTime()));
        login.findViewById(R.id.facebookButton).performClick();
        SignUpActivity form = startFrom(SignUpActivity.class, nextStarted(login)).get();
        fill(form);
        pickBirthDate(form);
        form.findViewById(R.id.nextButton).performClick();
        Intent done = chooseGames(startFrom(ChooseGameActivity.class, nextStarted(form)).get());
        JsonObject organiser = session(newUser());
        // A second user makes a private game and invites the new account by its stored user id, so
        // the game can be opened only through the invitation.
        int game = call("CreateEvent", "AuthToken", token(organiser), "EventName", "Private", "GameTypeId", 103,
                "FieldId", 101, "AgeId", 101, "EventDate", "2040-01-01 10:00", "TimeDuration", "1",
                "MaxParticipant", 10, "Fee", 0, "IsPublic", false).getAsJsonObject("Data").get("EventId").getAsInt();
        call("SendEventInvitation", "AuthToken", token(organiser), "EventId", game, "ReceiverId", Preferences.getInstance(login).getUserId());

        MainActivity main = startFrom(MainActivity.class, done).get();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        waitFor(() -> menu.findItem(R.id.search) != null);
        // A guest's toolbar menu is empty; seeing search and create_game shows the Facebook
        // account is a full one.
        assertTrue(menu.findItem(R.id.search).isVisible() && menu.findItem(R.id.create_game).isVisible());
        openGame(main, game);
        ((TabLayout) main.findViewById(R.id.tl_navigation)).getTabAt(1).select();
        shown(main, MyGameFragment.class);
    }

    @Test
    public void aGameKeepsOneEntryWhenItsPositionIsPickedAgainOrItsRowIsScrolledAway() {
        SignUpActivity form = filledForm();
        form.findViewById(R.id.nextButton).performClick();
        ChooseGameActivity choose = startFrom(ChooseGameActivity.class, nextStarted(form)).get();
        final RecyclerView list = choose.findViewById(R.id.selectGameList);
        // Waits until the list has its adapter and the latest dialog has closed, so the game list
        // has loaded before rows are tapped.
        waitFor(() -> list.getAdapter() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Lays out the rows so findViewHolderForAdapterPosition finds holders for positions 1 and
        // 2.
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.switch_enabled).performClick();
        pickFootball(choose, R.id.strikerLayout);
        // Picking a second position for the same game must replace the first pick, not add another
        // entry.
        pickFootball(choose, R.id.centreMidfieldLayout);
        // One row high: scrolling to the end and back binds rows again in recycled holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 30);
        // Twenty 30-pixel steps down and twenty back up return to the top, so each row is unbound
        // and bound again in recycled holders.
        for (int i = 0; i < 40; i++)
            list.scrollBy(0, i < 20 ? 30 : -30);
        // Each game appears once: the second position (118) replaced the striker pick (117 in
        // chooseGames), and rebinding during scrolling added no entries.
        assertEquals("102:125 103:118 ", selection(list));
        choose.findViewById(R.id.signupButton).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(choose).getComponent().getClassName());
    }

    @Test
    public void signUpFormStopsAtBlankFieldsBadEmailShortMobileAndNoDate() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.signUpText).performClick();
        SignUpActivity form = startFrom(SignUpActivity.class, nextStarted(login)).get();
        EditText firstName = form.findViewById(R.id.firstNameEdit);
        EditText email = form.findViewById(R.id.emailEdit);
        EditText mobile = form.findViewById(R.id.mobileEdit);

        form.findViewById(R.id.nextButton).performClick();
        // With every field empty, the form stops at the first name first, with the length message.
        assertEquals("Length should between 4 to 15 character", String.valueOf(firstName.getError()));
        fill(form);
        // The email has no dot after the @ part and is refused even though every other field is
        // valid.
        email.setText("anna@example");
        form.findViewById(R.id.nextButton).performClick();
        assertEquals("Please Enter Valid Email", String.valueOf(email.getError()));
        email.setText("anna@example.com");
        mobile.setText("12345");
        form.findViewById(R.id.nextButton).performClick();
        assertEquals("Please enter 10 digit mobile number", String.valueOf(mobile.getError()));
        // Ten digits pass; the date is still unset, so the form stops there with a toast rather
        // than a field error.
        mobile.setText("0123456789");
        form.findViewById(R.id.nextButton).performClick();
        assertEquals("Please add Date", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void signUpFormStopsAtNamesAddressUsernameAndPasswordOfTheWrongLength() {
        // Starts from a valid form and breaks one field at a time, fixing each before the next,
        // because the form stops at the first bad field and a later error would otherwise be
        // hidden.
        SignUpActivity form = filledForm();
        String length = "Length should between 4 to 15 character";

        // "Ann" has 3 characters, one under the 4 to 15 range; "Annemarieluiseke" below has 16,
        // one over.
        assertStopsAt(form, R.id.firstNameEdit, "Ann", length);
        assertStopsAt(form, R.id.firstNameEdit, "Annemarieluiseke", length);
        type(form, R.id.firstNameEdit, "Anna");
        assertStopsAt(form, R.id.lastNameEdit, "Ke", length);
        type(form, R.id.lastNameEdit, "Keller");
        // "5 Rd" has 4 characters, one short of the address minimum of 5.
        assertStopsAt(form, R.id.addressEdit, "5 Rd", "Length should minimum 5 character");
        type(form, R.id.addressEdit, "5 High Street");
        // Three spaces are refused like a name that is too short; "annakeller12345x" below has 16
        // characters.
        assertStopsAt(form, R.id.userNameEdit, "   ", length);
        assertStopsAt(form, R.id.userNameEdit, "annakeller12345x", length);
        type(form, R.id.userNameEdit, "annakeller");
        // "ab" has 2 characters and "abcdefghij0123456789" has 20, so both fall outside 4 to 15.
        assertStopsAt(form, R.id.passwordEdit, "ab", length);
        assertStopsAt(form, R.id.passwordEdit, "abcdefghij0123456789", length);
    }

    /** Types the text into the field, taps next, and checks that the form stops there with the error. */
    private static void assertStopsAt(SignUpActivity form, int id, String text, String error) {
        type(form, id, text);
        form.findViewById(R.id.nextButton).performClick();
        // String.valueOf turns a missing error into the text "null", so the assertion fails
        // plainly instead of throwing.
        assertEquals(error, String.valueOf(((EditText) form.findViewById(id)).getError()));
        // No activity may start when a field is refused.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Opens the sign-up form from a new LoginActivity, fills it and picks the birth date. */
    private static SignUpActivity filledForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.signUpText).performClick();
        SignUpActivity form = startFrom(SignUpActivity.class, nextStarted(login)).get();
        fill(form);
        pickBirthDate(form);
        return form;
    }

    /** Types every text field of the sign-up form and returns the new username. */
    private static String fill(SignUpActivity form) {
        // For example, the first call with a nanoTime ending in 12345 gives "signup1x12345"; the
        // name is 6 + counter digits + 1 + at most 5 characters, so it stays within the
        // 15-character limit while the counter has at most three digits.
        String username = "signup" + (++accounts) + "x" + (System.nanoTime() % 100000);
        type(form, R.id.firstNameEdit, "Anna");
        type(form, R.id.lastNameEdit, "Keller");
        type(form, R.id.emailEdit, username + "@example.com");
        type(form, R.id.userNameEdit, username);
        type(form, R.id.passwordEdit, PASSWORD);
        type(form, R.id.mobileEdit, "0123456789");
        type(form, R.id.addressEdit, "5 High Street");
        // The gender radio is the only field set by a tap rather than typed text.
        form.findViewById(R.id.femaleRadio).performClick();
        return username;
    }

    private static void pickBirthDate(SignUpActivity form) {
        // GregorianCalendar months start at zero, so month 4 is May and the field shows
        // 17/05/1990.
        pickDate(form.findViewById(R.id.dobText), new GregorianCalendar(1990, 4, 17));
        assertEquals("17/05/1990", ((TextView) form.findViewById(R.id.dobText)).getText().toString());
    }

    /**
     * Switches Basketball on, picks Striker for Football in FootBallActivity, submits, and returns
     * the intent the sign-up starts.
     */
    private static Intent chooseGames(ChooseGameActivity choose) {
        final RecyclerView list = choose.findViewById(R.id.selectGameList);
        waitFor(() -> list.getAdapter() != null && !ShadowDialog.getLatestDialog().isShowing());
        layOut(list);
        ((Switch) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.switch_enabled)).setChecked(true);
        pickFootball(choose, R.id.strikerLayout);
        // The row at adapter position 2 is the one whose position pickFootball sets, and it shows
        // the picked name.
        TextView position = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.selectPositionsId);
        assertEquals("Striker", position.getText().toString());
        assertEquals("102:125 103:117 ", selection(list));
        choose.findViewById(R.id.signupButton).performClick();
        return nextStarted(choose);
    }

    /** The games and positions the list would send, as "game:position " pairs. */
    private static String selection(RecyclerView list) {
        StringBuilder sent = new StringBuilder();
        for (GamesAndPositionsIds ids : ((ChooseGameAdapter) list.getAdapter()).getGameAndPositionIds())
            sent.append(ids.getGameId()).append(':').append(ids.getPositionsId()).append(' ');
        return sent.toString();
    }
}
