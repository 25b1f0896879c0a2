/*
 * Lets the user pick games and positions, then either updates an existing profile or completes a
 * new sign-up with those choices. onCreate reads the optional extras and decides edit mode by
 * whether a dateOfBirth extra parses. It then binds the views and starts loading the game master
 * data; the ChooseGameAdapter is created and attached only when that load succeeds. The submit
 * button sends the adapter's selected game and position ids to one of three requests: editProfile,
 * built from the intent extras, or fbSignUp or signUp, built from values held in the StoreData
 * singleton. Position picks made in child screens come back through onActivityResult and are
 * pushed into the adapter.
 */
package com.bravedex.gameon.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.bravedex.gameon.R;
import com.bravedex.gameon.adapters.ChooseGameAdapter;
import com.ixvalio.webservice.StoreData;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.EditProfileResponse;
import com.ixvalio.webservice.entities.GetMasterDataResponse;
import com.ixvalio.webservice.entities.GetUserDetailsResponse;
import com.ixvalio.webservice.entities.SignUpResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseGameActivity extends BaseSkeletonActivity {
    Bundle bundle;
    static  public int flag,position;
    Date dateEdit;
    ChooseGameAdapter chooseGameAdapter;
    private RecyclerView recyclerView;
    private Button signUpButton;
    /**
     * Games the user already chose, passed in by the caller and handed to the adapter once it
     * exists; stays null when the extra is absent.
     */
    List<GetUserDetailsResponse.GetUserResultBean.DataBean.LstUsersGameBean> list;
    private String gender;
        /**
         * Position results returned by the child position screens in "name,id" form. They are null
         * until a result arrives, and whatever they hold when master data loads goes into the
         * adapter constructor.
         */
        String footballPosition,bollyballPosition;
    private Toolbar signupToolbar;
    ImageView iv_back;
    /**
     * True only when the extras carry a dateOfBirth that parses as dd/MM/yyyy. It picks both the
     * button label and which request signUp sends.
     */
    private boolean isFromEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_game);
        bundle = getIntent().getExtras();

        // With no extras at all, the screen stays in sign-up mode and list stays null.
        if (bundle != null) {
            if (bundle.containsKey("chooseGamePositions")) {
                list = (List<GetUserDetailsResponse.GetUserResultBean.DataBean.LstUsersGameBean>) bundle.getSerializable("chooseGamePositions");
            }
            SimpleDateFormat inFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            dateEdit = new Date();
            // The flag is raised before parsing so that a successful parse leaves it true. Any
            // exception from reading or parsing the extra resets it to false, and dateEdit keeps
            // the current time.
            try {
                isFromEdit = true;
                dateEdit = inFormat.parse(getIntent().getExtras().getString("dateOfBirth"));
            }catch (Exception e){
                e.printStackTrace();
                isFromEdit = false;
            }
        }
        // Must run after isFromEdit is settled, because findsViews chooses the button text from
        // it.
        findsViews();
        setUpActions();

loadGames();

    }

    private void loadGames() {

        // The indeterminate dialog covers the screen until one of the two callbacks dismisses it.
        final ProgressDialog dialog = ProgressDialog.show(this, getString(R.string.loading), getString(R.string.please_wait), true);

        WebServiceRequests.getInstance().getMasterDataGame( this,new Callback<GetMasterDataResponse>() {
            @Override
            public void onResponse(Call<GetMasterDataResponse> call, Response<GetMasterDataResponse> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {

                    // A successful HTTP response can still carry a false result flag; in that case
                    // the server's own error message is shown.
                    if (response.body().getGetMasterDataResult().isResult()) {
                        // This is the only place the adapter is built, so signUp does nothing
                        // until master data has loaded. Positions already returned from a child
                        // screen are passed in here.
                        chooseGameAdapter = new ChooseGameAdapter(ChooseGameActivity.this, response.body().getGetMasterDataResult().getData(),footballPosition,bollyballPosition);
                        chooseGameAdapter.setList(list);
                        recyclerView.setAdapter(chooseGameAdapter);
                    } else {

                        Toast.makeText(ChooseGameActivity.this, response.body().getGetMasterDataResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();

                    }


                } else {
                    // A non-success HTTP status or an empty body both end here.
                    Toast.makeText(ChooseGameActivity.this, R.string.error_toast, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetMasterDataResponse> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ChooseGameActivity.this, R.string.network_failure_toast, Toast.LENGTH_SHORT).show();
            }
        });


    }

    private void setUpActions() {
        signupToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();


            }
        });

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
signUp();
            }
        });
    }

        private void signUp() {
            // The game list is not there until the master data has loaded.
            if (chooseGameAdapter == null) return;
            // Edit mode sends the current selection without requiring it to be non-empty, unlike
            // the sign-up branch below.
            if (isFromEdit) {
                showProgressDialog();
                // Profile fields come from the same extras bundle read in onCreate. The image
                // comes from Preferences and the date comes from the parsed dateEdit.
                WebServiceRequests.getInstance().editProfile( this,bundle.getString("firstName"),bundle.getString("lastName"),dateEdit,bundle.getString("locationsId"),bundle.getString("phoneNumber"),
                        Preferences.getInstance(this).getUserImageBAck(),bundle.getString("latitude"),bundle.getString("longitude"),bundle.getString("gender"),
                        chooseGameAdapter.getGameAndPositionIds(),new Callback<EditProfileResponse>() {
                            @Override
                            public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {

                              hideProgressDialog();
                                // Only a successful response whose result flag is true opens
                                // MainActivity; a false flag shows the server's message instead.
                                if (response.isSuccessful()) {
                                    if (response.body().getUpdateUserProfileResult().isResult()) {
                                       Intent  intent = new Intent(ChooseGameActivity.this,MainActivity.class);
                                        startActivity(intent);
                                    }else{
                                        Toast.makeText(ChooseGameActivity.this, response.body().getUpdateUserProfileResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                             hideProgressDialog();
                                Toast.makeText(ChooseGameActivity.this, R.string.network_failure, Toast.LENGTH_LONG).show();

                            }
                        });
            }
            else {
                // A new account needs at least one selected game or position id; otherwise the
                // user is only warned.
                if (chooseGameAdapter.getGameAndPositionIds().length != 0) {
                    showProgressDialog();

                    // Social accounts sign up with the stored Facebook id; the other branch sends
                    // a hashed password instead.
                    if (StoreData.getInstance().isSocial()) {
                        WebServiceRequests.getInstance().fbSignUp(this, StoreData.getInstance().getDOB(),
                                StoreData.getInstance().getEmailId(), StoreData.getInstance().getFacebookId(),
                                StoreData.getInstance().getFirstName(), StoreData.getInstance().getLastName(),
                                StoreData.getInstance().getGender(), StoreData.getInstance().getFirstName(),
                                StoreData.getInstance().getImage(), StoreData.getInstance().getLatitude(),
                                StoreData.getInstance().getLongitude(), StoreData.getInstance().getPhone()
                                , StoreData.getInstance().getUsername(), StoreData.getInstance().getAddress()
                                , chooseGameAdapter.getGameAndPositionIds(), new Callback<SignUpResponse>() {
                                    @Override
                                    public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                                        call.request();
                                        hideProgressDialog();
                                        if (response.isSuccessful()) {

                                            if (response.body().getSignUpResult().isResult()) {
                                                // The social flow stores the token, user name and
                                                // user id, then marks the session as logged in
                                                // through Facebook and not as a guest, and goes
                                                // straight to MainActivity.
                                                Preferences.getInstance(ChooseGameActivity.this).setAuthToken(response.body().getSignUpResult().getData().getAuthToken());
                                                Preferences.getInstance(ChooseGameActivity.this).setUserName(response.body().getSignUpResult().getData().getUsername());
                                                Preferences.getInstance(ChooseGameActivity.this).setUserId(response.body().getSignUpResult().getData().getUserDetails().getUserId());
                                                Preferences.getInstance(ChooseGameActivity.this).setLoggedIn(true);
                                                Preferences.getInstance(ChooseGameActivity.this).setfbLogin(true);
                                                Preferences.getInstance(ChooseGameActivity.this).setisFromGuest(false);
                                                Toast.makeText(ChooseGameActivity.this, "Please verify Email Address", Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(ChooseGameActivity.this, MainActivity.class);
                                                startActivity(intent);
                                            } else {

                                                Toast.makeText(ChooseGameActivity.this, response.body().getSignUpResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();

                                            }


                                        } else {
                                            Toast.makeText(ChooseGameActivity.this, R.string.error_toast, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<SignUpResponse> call, Throwable t) {
                                        hideProgressDialog();
                                        Toast.makeText(ChooseGameActivity.this, R.string.network_failure_toast, Toast.LENGTH_SHORT).show();
                                    }
                                });


                    } else {

                        // The stored password is passed through GeneralUtils.SHA1 before it is
                        // sent.
                        WebServiceRequests.getInstance().signUp(ChooseGameActivity.this, StoreData.getInstance().getDOB(), StoreData.getInstance().getEmailId()
                                , GeneralUtils.SHA1(StoreData.getInstance().getPassword()), StoreData.getInstance().getFirstName(), StoreData.getInstance().getLastName()
                                , StoreData.getInstance().getGender(), StoreData.getInstance().getFirstName(), StoreData.getInstance().getImage()
                                , StoreData.getInstance().getLatitude(), StoreData.getInstance().getLongitude(), StoreData.getInstance().getPhone()
                                , StoreData.getInstance().getUsername(), StoreData.getInstance().getAddress(), chooseGameAdapter.getGameAndPositionIds()
                                , new Callback<SignUpResponse>() {
                                    @Override
                                    public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                                        call.request();
                                        hideProgressDialog();
                                        if (response.isSuccessful()) {

                                            if (response.body().getSignUpResult().isResult()) {
                                                // Unlike the social flow, this stores the token,
                                                // name and id but does not mark the session logged
                                                // in, and it routes to LoginActivity.
                                                Preferences.getInstance(ChooseGameActivity.this).setAuthToken(response.body().getSignUpResult().getData().getAuthToken());
                                                Preferences.getInstance(ChooseGameActivity.this).setUserName(response.body().getSignUpResult().getData().getUsername());
                                                Preferences.getInstance(ChooseGameActivity.this).setUserId(response.body().getSignUpResult().getData().getUserDetails().getUserId());

                                                Toast.makeText(ChooseGameActivity.this, "Please verify Email Address", Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(ChooseGameActivity.this, LoginActivity.class);
                                                startActivity(intent);
                                            } else {

                                                Toast.makeText(ChooseGameActivity.this, response.body().getSignUpResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();

                                            }


                                        } else {
                                            Toast.makeText(ChooseGameActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<SignUpResponse> call, Throwable t) {
                                        hideProgressDialog();
                                        Toast.makeText(ChooseGameActivity.this, R.string.network_failure_toast, Toast.LENGTH_SHORT).show();
                                    }
                                });

                    }




                } else {
                    Toast.makeText(this, R.string.select_at_least_one_position, Toast.LENGTH_SHORT).show();
                }
            }
        }


    /**
     * Binds the views and their listeners. Both the toolbar navigation and the menu icon lead to
     * onBackPressed.
     */
    private void findsViews() {
        recyclerView = findViewById(R.id.selectGameList);
        signUpButton = findViewById(R.id.signupButton);
        signUpButton = findViewById(R.id.signupButton);
        signupToolbar = findViewById(R.id.signup_toolbar_id);
        iv_back = findViewById(R.id.ic_menu_id);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Edit mode relabels the same button; signUp then takes the profile-update branch.
        if (isFromEdit){
            signUpButton.setText(R.string.update_profile);
        }
        else {
            signUpButton.setText(R.string.sign_up);
        }
    }




    /**
     * The request code is used as the adapter row to refresh. If the child closes without setting
     * a result, data is null. If the adapter is not yet built, it is null. In both cases the
     * exception is caught and logged, and nothing changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        try {

            footballPosition = data.getStringExtra("footballPosition");
            bollyballPosition = data.getStringExtra("bollyballPosition");
            // Both values are overwritten on every result, so a sport the child did not set
            // becomes null here.
            chooseGameAdapter.setFootBollyData(footballPosition, bollyballPosition);
            chooseGameAdapter.notifyItemChanged(requestCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
