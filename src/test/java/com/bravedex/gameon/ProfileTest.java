/*
 * Tests the Profile tab and the edit-profile flow for a logged-in user. The first test seeds
 * invitations, joins and a follow through raw server calls. It then checks the profile's counters,
 * name, address and map pin, the location-settings alert, the location read once permission is
 * granted, and the photo-library chooser. The other two tests go from the edit form to
 * ChooseGameActivity and check what the server saved, the second with the position request made to
 * fail. openProfile reselects the Profile tab and waits until a new HomeFragment shows the user's
 * name.
 */
package com.bravedex.gameon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;

import com.bravedex.gameon.activities.ChooseGameActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.adapters.ChooseGameAdapter;
import com.bravedex.gameon.fragments.EditProfileFragment;
import com.bravedex.gameon.fragments.HomeFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.ixvalio.webservice.GamesAndPositionsIds;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestCase {

    @Test
    public void profileTabShowsTheUserCountersMapLocationAndPhotoChoice() throws Exception {
        String user = newUser(), other = newUser();
        // session gives each user's server reply, from which the id and token used by the raw
        // calls below are read.
        JsonObject me = session(user), them = session(other);
        for (int k = 0; k < 3; k++) { // invited to three games, joined two: 3, 2, 1 follower, 0 following
            // The other user creates each game; the day is k + 1 written after a zero, so the loop
            // must stay below nine games for the date to stay valid.
            int game = call("CreateEvent", "AuthToken", token(them), "EventName", "Game " + k, "GameTypeId", 103,
                    "FieldId", 101, "AgeId", 101, "EventDate", "2030-01-0" + (k + 1) + " 10:00", "TimeDuration", "1",
                    "MaxParticipant", 10, "Fee", 0, "IsPublic", true).getAsJsonObject("Data").get("EventId").getAsInt();
            // Every one of the three games invites me, which gives the invited count of 3.
            call("SendEventInvitation", "AuthToken", token(them), "EventId", game, "ReceiverId", id(me));
            // Only k = 0 and k = 1 join, so the joined counter is 2.
            if (k < 2)
                call("JoinEvent", "AuthToken", token(me), "EventId", game);
        }
        // A single follow by the other user makes my followers 1, while my following stays 0.
        call("FollowPlayer", "AuthToken", token(them), "PlayerId", id(me));

        MainActivity main = logIn(user, PASSWORD);
        HomeFragment home = openProfile(main);
        assertEquals(me.getAsJsonObject("UserDetails").get("FirstName").getAsString() + " Last", text(home, R.id.userName));
        assertEquals("1 Main Street", text(home, R.id.userAddress));
        assertEquals("3", text(home, R.id.invitedText));
        assertEquals("2", text(home, R.id.joinedText));
        assertEquals("1", text(home, R.id.followersText));
        assertEquals("0", text(home, R.id.followingText));
        // The map must hold a pin at the stored address, titled with that address.
        Marker pin = map(home).getMarkers().get(0);
        assertEquals(52.5, pin.getPosition().latitude, 1e-9);
        assertEquals(13.4, pin.getPosition().longitude, 1e-9);
        assertEquals("1 Main Street", pin.getTitle());

        // No location permission: the settings alert offers the location settings.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.gps_settings_title), shadowOf(alert).getTitle().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button must start the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(main).getAction());

        // Permission and a last known position: the reopened profile reads it through GPSTracker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.1);
        here.setLongitude(11.6);
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Gives the GPS provider a last known position for the reopened profile to read.
        shadowOf(locations).simulateLocation(here);
        home = openProfile(main);
        // The read location is kept in the private field location, so the test reads it by
        // reflection.
        java.lang.reflect.Field read = HomeFragment.class.getDeclaredField("location");
        read.setAccessible(true);
        Location got = (Location) read.get(home);
        assertNotNull(got);
        assertEquals(48.1, got.getLatitude(), 1e-9);
        assertEquals(11.6, got.getLongitude(), 1e-9);

        click(home, R.id.edit_profile_pen);
        pickFromLatestDialog(1); // choose from library
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void editProfileSendsTheNewNamePositionAndChosenPhoto() {
        String user = newUser();
        int id = id(session(user));
        MainActivity main = logIn(user, PASSWORD);
        HomeFragment home = openProfile(main);
        // With the camera granted, taking a photo starts the capture intent without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(home, R.id.edit_profile_pen);
        pickFromLatestDialog(0); // take photo
        Intent capture = nextStarted(main);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The result carries an 8 by 8 bitmap under the data extra, where the capture reply is
        // read from.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, photo);

        click(home, R.id.editProfileText);
        final EditProfileFragment edit = shown(main, EditProfileFragment.class);
        final EditText firstName = edit.getView().findViewById(R.id.edit_profile_first_name);
        // Waits until the form has been filled from the server, so that loading does not overwrite
        // the values typed next.
        waitFor(() -> firstName.getText().length() > 0);
        firstName.setText("Renamed");
        ((EditText) edit.getView().findViewById(R.id.edit_profile_email)).setText("renamed@example.com");
        click(edit, R.id.edit_profile_next);

        // The edit form's Next starts ChooseGameActivity, which the test builds from that started
        // intent.
        final ChooseGameActivity choose = startFrom(ChooseGameActivity.class, nextStarted(main)).get();
        final RecyclerView games = choose.findViewById(R.id.selectGameList);
        waitFor(() -> games.getAdapter() != null);
        // Lays out the list so its rows exist before they are tapped.
        layOut(games);
        pickFootball(choose, R.id.centreMidfieldLayout);
        choose.findViewById(R.id.signupButton).performClick();

        // Signing up must return to MainActivity, and the server must store the new name, the new
        // email, position id 118 picked through centreMidfieldLayout, and a photo.
        assertEquals(MainActivity.class.getName(), nextStarted(choose).getComponent().getClassName());
        JsonObject saved = user(id);
        assertEquals("Renamed", saved.get("FirstName").getAsString());
        assertEquals("renamed@example.com", saved.get("EmailId").getAsString());
        assertEquals(118, saved.getAsJsonArray("lstUsersGame").get(0).getAsJsonObject().get("PositionId").getAsInt());
        assertTrue(saved.has("UserImage"));
    }

    @Test
    public void editProfileWhenThePositionsFailKeepsSwitchesOffAndOneEntryPerGame() throws Exception {
        String user = newUser();
        int id = id(session(user));
        MainActivity main = logIn(user, PASSWORD);
        click(openProfile(main), R.id.editProfileText);
        final EditProfileFragment edit = shown(main, EditProfileFragment.class);
        waitFor(() -> text(edit, R.id.edit_profile_first_name).length() > 0);
        click(edit, R.id.edit_profile_next);

        // The stub server holds its answers while the screen opens; once the games have come back,
        // the position request the list sends next fails.
        final ChooseGameActivity choose;
        // Holding the server's lock keeps its answers back while the activity is created, as the
        // comment above says.
        synchronized (server) {
            choose = startFrom(ChooseGameActivity.class, nextStarted(main)).get();
        }
        // Sleeps up to five seconds while the main looper has nothing queued, so the failure is
        // armed only after the games reply has been posted.
        for (long end = System.currentTimeMillis() + 5000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; )
            Thread.sleep(10);
        // Only the next GetMasterData call fails, which is the position request the list sends
        // after the games.
        server.failNext("GetMasterData");
        final RecyclerView games = choose.findViewById(R.id.selectGameList);
        // The adapter must be set and the progress dialog closed before the error toast is read.
        waitFor(() -> games.getAdapter() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        layOut(games);
        // Clears the toast so the next assertion sees only a toast from the switch tap.
        ShadowToast.reset();
        Switch basketball = games.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.switch_enabled);
        // Turning on a game whose positions could not load must leave the switch off and show the
        // error again.
        basketball.performClick();
        assertFalse(basketball.isChecked());
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());

        pickFootball(choose, R.id.centreMidfieldLayout);
        // Despite the failed attempt, the adapter must hold one entry, for the football position
        // only.
        GamesAndPositionsIds[] sent = ((ChooseGameAdapter) games.getAdapter()).getGameAndPositionIds();
        assertEquals(1, sent.length);
        assertEquals(118, sent[0].getPositionsId());
        choose.findViewById(R.id.signupButton).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(choose).getComponent().getClassName());
        assertEquals(1, user(id).getAsJsonArray("lstUsersGame").size());
    }

    /** Taps the Profile tab and waits for the new HomeFragment to show the user. */
    private static HomeFragment openProfile(final MainActivity main) {
        // Keeps the current screen so the wait below ends only when a different fragment is shown,
        // even if the Profile tab was already selected.
        final Object before = screen(main);
        ((TabLayout) main.findViewById(R.id.tl_navigation)).getTabAt(4).select();
        waitFor(() -> screen(main) != before);
        final HomeFragment home = shown(main, HomeFragment.class);
        // The new fragment fills in the user name from the server, so the test waits for it.
        waitFor(() -> text(home, R.id.userName).length() > 0);
        return home;
    }
}
