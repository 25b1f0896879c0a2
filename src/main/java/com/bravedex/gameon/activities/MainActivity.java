/*
 * Runs the main screen: a toolbar with a navigation drawer, a five-tab bar, and one container view
 * whose content is swapped by fragment replace calls. onCreate builds the views, tabs and toolbar
 * action in that order, then loads the profile picture; if the launching intent carries the
 * "MyGame" flag it fetches the user's invited events and opens the detail fragment for the
 * matching EventId, otherwise it shows the games list. Static fields hold state shared with other
 * screens, and onBackPressed reads some of them (isfromMyGame, isTeam, detailEvent) to pick the
 * fragment to return to. Back navigation is decided by the type of the fragment in the container
 * rather than by popping a back stack.
 */
package com.bravedex.gameon.activities;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;
import com.bravedex.gameon.fragments.AddTeamFragment;
import com.bravedex.gameon.fragments.ChangePasswordFragment;
import com.bravedex.gameon.fragments.CreatFragment;
import com.bravedex.gameon.fragments.EditProfileFragment;
import com.bravedex.gameon.fragments.Fields_fragment;
import com.bravedex.gameon.fragments.FilterFragment;
import com.bravedex.gameon.fragments.GamesFragment;
import com.bravedex.gameon.fragments.HomeFragment;
import com.bravedex.gameon.fragments.MyGameFragment;
import com.bravedex.gameon.fragments.ParticipantDetail;
import com.bravedex.gameon.fragments.PaymentFragmetn;
import com.bravedex.gameon.fragments.RateInviteFragment;
import com.bravedex.gameon.fragments.SettingsFragment;
import com.bravedex.gameon.fragments.map_fragment;
import com.bravedex.gameon.fragments.map_fragment1;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.GetUserDetailsResponse;
import com.ixvalio.webservice.entities.utils.Preferences;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseSkeletonActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Every field below marked static lives for the whole process and is shared by all instances
     * and any other class that reads it; nothing here resets teamArrayList or the team fields.
     */
    public static ArrayList<Integer> teamArrayList = new ArrayList<>();
    public static String gamenameTeam = "";
    public static String gametypeTeam = "";
    public static String descriptionTeam = "";
    public static int MyGame = 0;
    public static int InvitedCount = 0;
    public static int GameFragmentPosition = 0;
    /**
     * Set true by the My Games tab and drawer item, and false by gameLayoutDefaultFragment; back
     * from the detail and filter fragments uses it to choose between MyGameFragment and
     * GamesFragment.
     */
    public static boolean isfromMyGame;
    public static Bitmap bitmapTeam = null;
    public static int GameId = 0;
    /**
     * Set when a deep-linked event is found; back from RateInviteFragment (non-team) and
     * GameActionDetail rebuilds the detail fragment from it under the "list" key, so if it was
     * never set that bundle carries null.
     */
    public static GetEventListResponse.GetEventListResultBean.DataBean detailEvent;
    /**
     * True after the Team tab or drawer item, false after a deep-linked detail opens; back from
     * RateInviteFragment and CreatFragment branches on it.
     */
    public static boolean isTeam;
    /**
     * Only assigned, and only read in setdataCallback, when the "MyGame" extra is true.
     */
    String eventID;
    ImageView imageViewProfile;
    private Toolbar toolbar;
    private TabLayout tlHome;
    private RelativeLayout container;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    /**
     * Links the drawer to the toolbar; it gets the first chance at option items and is synced in
     * onPostCreate.
     */
    ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView must run first: setUpTabBar needs tlHome and setUpActions needs toolbar, both
        // assigned there.
        initView();
        setUpTabBar();
        setUpActions();
        // Asynchronous; the header image fills in whenever the response arrives.
        getUserDetails();

        // Defaults to false, so a launch without this extra takes the else branch and shows the
        // games list.
        if (getIntent().getBooleanExtra("MyGame", false)) {
            eventID = getIntent().getStringExtra("EventId");
            // Asks for the events the current user is invited to.
            setdataCallback(0, 0, 1, Preferences.getInstance(this).getUserId());
        } else {
            MainActivity.this.hideKeyboard(MainActivity.this);
            gameLayoutDefaultFragment();
            // Only prints the default time zone's short name and id to standard output; nothing
            // else uses tz.
            TimeZone tz = TimeZone.getDefault();
            System.out.println("TimeZone   " + tz.getDisplayName(false, TimeZone.SHORT) + " Timezon id :: " + tz.getID());

        }

    }

    /**
     * The three int flags are passed unchanged to getEventList along with userId. A progress
     * dialog stays up until the response or failure callback dismisses it.
     */
    private void setdataCallback(int participating, int created, int invited, int userId) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        WebServiceRequests.getInstance().getEventList(this, participating, created, invited, userId, new Callback<GetEventListResponse>() {
            @Override
            public void onResponse(Call<GetEventListResponse> call, Response<GetEventListResponse> response) {

                // The returned request is not used.
                call.request();
                progressDialog.dismiss();
                // A reply counts as good only when HTTP succeeded and the body's result flag is
                // true.
                if (response.isSuccessful() && response.body().getGetEventListResult().isResult()) {

                    List<GetEventListResponse.GetEventListResultBean.DataBean> list = response.body().getGetEventListResult().getData();

                    // For each event in order: a match opens the detail fragment and stops; a
                    // non-match commits the games list. Example: IDs [5, 7, 9] with eventID "7":
                    // i=0 commits GamesFragment, i=1 matches and replaces it with the detail, then
                    // break. With no match the games list is left showing; with an empty list
                    // nothing is committed.
                    for (int i = 0; i < response.body().getGetEventListResult().getData().size(); i++) {

                        // The numeric id is turned into a string and compared ignoring case.
                        if (eventID.equalsIgnoreCase(String.valueOf(list.get(i).getEventId()))) {

                            // The detail fragment reads "position", "list" (the event) and "flag"
                            // (1 here).
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", i);
                            bundle.putSerializable("list", list.get(i));
                            bundle.putInt("flag", 1);
                            // Stored statically so back navigation can rebuild the detail screen;
                            // isTeam false makes back from RateInviteFragment return here.
                            detailEvent = list.get(i);
                            GameFragmentPosition = i;
                            isTeam = false;
                            InvitedCount = 0;
                            GameDetailActivity details = new GameDetailActivity();
                            details.setArguments(bundle);
                            GameFragmentPosition = i;
                            // Not added to the back stack, like every replace in this class except
                            // create_game and settings.
                            getSupportFragmentManager().beginTransaction().replace(R.id.container, details).commit();
                            break;
                        } else {
                            gameLayoutDefaultFragment();
                        }
                    }

                } else {
                    progressDialog.hide();
                    // Shows the server's error message only when a body exists; an unsuccessful
                    // reply without a body fails silently.
                    if (response.body() != null) {
                        Toast.makeText(MainActivity.this, response.body().getGetEventListResult().getErrorDetail().
                                getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<GetEventListResponse> call, Throwable t) {
                call.request();
                progressDialog.dismiss();
                // Any transport failure gives the same generic network message.
                Toast.makeText(MainActivity.this, R.string.network_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    private void setUpActions() {
        // Runs after initView, so this listener replaces any set on the toolbar before it; the
        // navigation icon then follows the same rules as the Back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainActivity.this.hideProgressDialog();
    }

    private void gameLayoutDefaultFragment() {
        // Resetting the flag makes later back presses from detail or filter screens return to the
        // games list.
        isfromMyGame = false;
        getSupportActionBar().setTitle(R.string.games);
        Fragment gamefragment = new GamesFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, gamefragment).commit();
    }

    /**
     * This is used to initialize the views of MainActivity
     */
    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        container = (RelativeLayout) findViewById(R.id.container);
        tlHome = (TabLayout) findViewById(R.id.tl_navigation);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_view);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // The activity itself handles drawer item clicks in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
        setSupportActionBar(toolbar);
        // The string resources are accessibility descriptions for the open and closed states.
        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The profile image sits in the first (index 0) header view of the drawer.
        imageViewProfile = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.image_profile);

    }

    /**
     * it used to get user Detail
     */
    private void getUserDetails() {


        // Fetches the current user's details by the stored user id to load the drawer header
        // picture.
        WebServiceRequests.getInstance().getUserDetails(this, Preferences.getInstance(this).getUserId(), new Callback<GetUserDetailsResponse>() {
            @Override
            public void onResponse(Call<GetUserDetailsResponse> call, Response<GetUserDetailsResponse> response) {
                call.request();
                // Checks the body for null before reading it, so an empty successful reply is
                // ignored.
                if (response.isSuccessful() && response.body() != null && response.body().getGetUserResult().isResult()) {
                    // Takes the image URL of the first data entry; Picasso shows the placeholder
                    // until it loads.
                    Picasso.with(MainActivity.this).load(response.body().getGetUserResult().getData().get(0).getUserImage()).placeholder(getResources().getDrawable(R.drawable.placeholder)).into(imageViewProfile);
                }
            }

            @Override
            public void onFailure(Call<GetUserDetailsResponse> call, Throwable t) {
                // Only a toast; the header keeps whatever image it had.
                Toast.makeText(MainActivity.this, getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This used to set-up tab bar
     */
    private void setUpTabBar() {
        // Clearing first keeps tab indices 0 to 4 matching the cases in tabActions.
        tlHome.removeAllTabs();
        // Selected as it is added, before the listener exists, so this initial selection does not
        // run tabActions.
        tlHome.addTab(tlHome.newTab(), true);
        tlHome.addTab(tlHome.newTab());
        tlHome.addTab(tlHome.newTab());
        tlHome.addTab(tlHome.newTab());
        tlHome.addTab(tlHome.newTab());
        tlHome.getTabAt(0).setCustomView(createMenuItem(getString(R.string.games), R.drawable.game_selector));
        tlHome.getTabAt(1).setCustomView(createMenuItem(getString(R.string.my_games), R.drawable.mygame_selector));
        tlHome.getTabAt(2).setCustomView(createMenuItem(getString(R.string.team), R.drawable.team_selector));
        tlHome.getTabAt(3).setCustomView(createMenuItem(getString(R.string.field), R.drawable.home_selector));
        tlHome.getTabAt(4).setCustomView(createMenuItem(getString(R.string.myProfile), R.drawable.person_selector));

        // Both selecting and reselecting run tabActions, so tapping the current tab rebuilds its
        // fragment.
        tlHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabActions(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tabActions(tab);
            }
        });
    }

    /**
     * This used to perform action base on tab selection
     */
    private void tabActions(TabLayout.Tab tab) {
        // Positions map to the tabs built above: 0 games, 1 my games, 2 team, 3 field, 4 profile.
        switch (tab.getPosition()) {
            case 0:
                gameLayoutDefaultFragment();
                break;
            case 1:
                // Set even for guests, before the guest check.
                isfromMyGame = true;
                // Guests are sent to login and this activity finishes instead of showing the tab.
                if (Preferences.getInstance(MainActivity.this).isFromGuest()) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                } else {
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyGameFragment()).commit();
                }
                break;
            case 2:
                getSupportActionBar().setTitle(R.string.team);
                // The team screen is a RateInviteFragment with key 0 and isTeam true; the same
                // bundle is rebuilt by several back branches.
                isTeam = true;
                Fragment rateInviteFragment = new RateInviteFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("key", 0);
                bundle.putBoolean("isTeam", true);
                rateInviteFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, rateInviteFragment).commit();
                break;
            case 3:
                getSupportActionBar().setTitle("Field");
                Fragment field = new Fields_fragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, field).commit();
                break;
            case 4:
                if (Preferences.getInstance(MainActivity.this).isFromGuest()) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                } else {
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
                }
                break;
        }
    }

    /**
     * This function is used to create every item of tab
     *
     * @return TextView
     */
    public TextView createMenuItem(String menuItem, @DrawableRes int selector) {

        // Inflated with no parent; the returned view is the tab's whole custom view.
        TextView txtView = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_menu_item, null);
        txtView.setText(menuItem);
        // Puts the selector drawable above the text; 0 means no drawable on the other sides.
        txtView.setCompoundDrawablesWithIntrinsicBounds(0, selector, 0, 0);
        return txtView;
    }

    /**
     * This is used to set-up ToolBar title
     */
    public void setTitle(String Title) {
        // Overload taking a String; the toolbar is set again as the support action bar after the
        // title changes.
        toolbar.setTitle(Title);
        setSupportActionBar(toolbar);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle handles the home item first; only otherwise are menu ids checked.
        if (toggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Search opens the filter without a back stack entry; create_game below is added to the
        // back stack.
        if (item.getItemId() == R.id.search) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new FilterFragment()).commit();
        } else if (item.getItemId() == R.id.create_game) {
            android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            CreatFragment creatFragment = new CreatFragment();
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.replace(R.id.container, creatFragment).commit();
        }
        // Reached after handling either menu item too, so the superclass always sees the item and
        // its answer is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        // Brings the toggle's drawer indicator in line with the drawer's current state.
        toggle.syncState();

    }

    /**
     * Picks the screen to go back to by the class of the fragment in the container; the superclass
     * method is never called. Fragments with no branch fall to the last else, which offers to
     * leave the app.
     */
    @Override
    public void onBackPressed() {
        // The framework FragmentManager, not the support one used for the container; the listener
        // registered at the end is added to it.
        FragmentManager manager = getFragmentManager();
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChangePasswordFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).commit();

        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();

        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof map_fragment) {

            getSupportActionBar().setTitle(R.string.field);
            Fragment field = new Fields_fragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, field).commit();


        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof map_fragment1) {

            getSupportActionBar().setTitle(R.string.field);
            Fragment field = new Fields_fragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, field).commit();

        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof GameDetailActivity) {
            // Detail opened from My Games returns there, otherwise to the games list.
            if (isfromMyGame) {

                getSupportActionBar().setTitle(R.string.my_games);
                Fragment mygames = new MyGameFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, mygames).commit();
            } else {

                getSupportActionBar().setTitle(R.string.games);
                Fragment gamefragment = new GamesFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, gamefragment).commit();

            }

        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof RateInviteFragment) {
            // A non-team invite screen belongs to an event, so it returns to that event's detail
            // built from detailEvent.
            if (!isTeam) {
                Fragment gameFragment = new GameDetailActivity();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", detailEvent);
                gameFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, gameFragment).commit();
            } else if (Preferences.getInstance(this).isFromGuest()) {

                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else {

                // Yes finishes the task's activities through exitFromApplication; No only closes
                // the dialog.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.app_name);
                dialog.setMessage(R.string.exit_app);
                dialog.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        exitFromApplication();
                    }

                });
                dialog.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
            }

        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof FilterFragment) {
            if (isfromMyGame) {

                getSupportActionBar().setTitle(R.string.my_games);
                Fragment mygames = new MyGameFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, mygames).commit();
            } else {

                getSupportActionBar().setTitle(R.string.games);
                Fragment gamefragment = new GamesFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, gamefragment).commit();

            }

        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof AddTeamFragment) {

            // Adding a team returns to the team screen with the same arguments the Team tab uses.
            Fragment rateInviteFragment = new RateInviteFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key", 0);
            bundle.putBoolean("isTeam", true);
            rateInviteFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, rateInviteFragment).commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof GameActionDetail) {

            Fragment gameFragment = new GameDetailActivity();
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", detailEvent);
            gameFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, gameFragment).commit();

        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof CreatFragment) {
            // The title is always My Games, but isTeam decides whether MyGameFragment or
            // GamesFragment is shown.
            getSupportActionBar().setTitle(R.string.my_games);
            if (isTeam) {
                MyGameFragment myGameFragment = new MyGameFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, myGameFragment).commit();
            } else {
                GamesFragment gamefragment = new GamesFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.container, gamefragment).commit();
            }
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ParticipantDetail) {
            Fragment rateInviteFragment = new RateInviteFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key", 0);
            bundle.putBoolean("isTeam", true);
            rateInviteFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, rateInviteFragment).commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof PaymentFragmetn) {
            // Payment returns to settings, titled with the games string.
            getSupportActionBar().setTitle(R.string.games);
            Fragment settingFragment = new SettingsFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, settingFragment).commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof EditProfileFragment) {
            getSupportActionBar().setTitle(R.string.games);
            Fragment homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commit();
        } else {


            // Fallback for any other fragment; a guest is sent to login and finishAffinity closes
            // the activities beneath too.
            if (Preferences.getInstance(this).isFromGuest()) {

                startActivity(new Intent(this, LoginActivity.class));
                finishAffinity();
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.app_name);
                dialog.setMessage(R.string.exit_app);
                dialog.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        exitFromApplication();
                    }

                });
                dialog.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
            }
        }
        // Each back press adds another listener; whenever the framework back stack changes to zero
        // entries, this activity finishes.
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                int count = getFragmentManager().getBackStackEntryCount();
                if (count == 0) {
                    finish();
                }
            }
        });
    }


    /**
     * finishAffinity finishes this activity and those below it in the task with the same affinity.
     */
    private void exitFromApplication() {
        finishAffinity();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hides the keyboard when a release or drag lands outside the focused EditText, then
        // always passes the event on.
        View v = getCurrentFocus();
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText
                && !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the view's parent coordinates. Example: left 20,
            // on-screen x 20, rawX 300 gives x 300; with right 250 the touch is outside and the
            // keyboard hides.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop()
                    || y > v.getBottom()) hideKeyboard(this);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Static so other code can call it with any activity; it does nothing without a window and
     * decor view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Uses the decor view's token, so it works whichever view holds focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // The drawer closes before any fragment change.
        drawerLayout.closeDrawers();
        switch (menuItem.getItemId()) {

            case R.id.nav_item_game:
                // select() fires the tab listener (selected or reselected both call tabActions),
                // so the same fragment is committed there and then again here.
                tlHome.getTabAt(0).select();
                gameLayoutDefaultFragment();
                break;
            case R.id.nav_item_my_games:
                tlHome.getTabAt(1).select();
                isfromMyGame = true;
                if (Preferences.getInstance(this).isFromGuest()) {
                    // Selecting the tab has already opened login and finished, unless it was selected before.
                    if (!isFinishing())
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                } else {
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyGameFragment()).commit();
                }
                break;
            case R.id.nav_item_team:
                tlHome.getTabAt(2).select();
                getSupportActionBar().setTitle(R.string.team);
                isTeam = true;
                Fragment rateInviteFragment = new RateInviteFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("key", 0);
                bundle.putBoolean("isTeam", true);
                rateInviteFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, rateInviteFragment).commit();
                break;
            case R.id.nav_item_setting:
                // Selecting tab 4 first runs the profile action, which may send a guest to login;
                // then settings replaces it.
                tlHome.getTabAt(4).select();
                getSupportActionBar().setTitle(R.string.home);
                Fragment settingFragment = new SettingsFragment();
                // Added to the support back stack under an empty name, unlike the other drawer
                // items.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, settingFragment).addToBackStack("").commit();

                break;
            case R.id.nav_item_profile:
                tlHome.getTabAt(4).select();
                if (Preferences.getInstance(this).isFromGuest()) {
                    // Selecting the tab has already opened login and finished, unless it was selected before.
                    if (!isFinishing())
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                } else {
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
                }
                break;
        }

        // Returning false means the NavigationView does not mark the tapped item as selected.
        return false;
    }
}
