/*
 * Sends a returning user straight to MainActivity when Preferences already marks a login, before
 * any layout or Facebook setup runs. Otherwise the form offers three ways in. A username and
 * password are sent through WebServiceRequests.logIn. A guest entry only sets a preference flag. A
 * Facebook login has its user id checked with WebServiceRequests.fbLogIn. Both server logins end
 * in saveUser, which writes the session into Preferences and moves on, while an unknown Facebook
 * account passes its id to SignUpActivity through the StoreData singleton. The Facebook SDK
 * returns its result through onActivityResult, which must forward it to callbackManager for the
 * callback registered in initFacebook to fire.
 */
package com.bravedex.gameon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;
import com.bravedex.gameon.fragments.ChangePasswordDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ixvalio.webservice.StoreData;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.LogInResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: log-in with username and password, as a guest or through Facebook, plus the
 * forgot-password and sign-up links. A user already logged in goes straight to MainActivity.
 */
public class LoginActivity extends BaseSkeletonActivity implements View.OnClickListener {

    private EditText userNameEdit, passwordEdit;
    private Button loginButton, guestButton, facebookButton;
    private TextView forgotPasswordText, signUpText;
    /**
     * Created in onCreate before initFacebook registers the login callback with it, and given
     * every activity result in onActivityResult.
     */
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so a logged-in user never sees the form; the return keeps
        // the rest of onCreate from running on an activity that is already finishing.
        if (Preferences.getInstance(this).isLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        // The SDK is set up and callbackManager created before initFacebook runs, because
        // registering the callback needs both.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        initView();
        initFacebook();
    }

    private void initView() {
        userNameEdit = (EditText) findViewById(R.id.userNameEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        loginButton = (Button) findViewById(R.id.loginButton);
        guestButton = (Button) findViewById(R.id.guestButton);
        facebookButton = (Button) findViewById(R.id.facebookButton);
        forgotPasswordText = (TextView) findViewById(R.id.forgotPasswordText);
        signUpText = (TextView) findViewById(R.id.signUpText);
        loginButton.setOnClickListener(this);
        guestButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        signUpText.setOnClickListener(this);
    }

    private void initFacebook() {
        // The callback is tied to callbackManager, so it only fires once onActivityResult passes
        // the Facebook result on.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only the Facebook user id is sent on; the server's reply decides between logging
                // in and signing up.
                fbLogIn(loginResult.getAccessToken().getUserId());
            }

            // A cancelled Facebook login leaves the form as it is, with no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(LoginActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginButton:
                logIn();
                break;
            case R.id.guestButton:
                // Guest entry makes no server call: it sets only the guest flag, not the logged-in
                // flag that onCreate checks.
                Preferences.getInstance(this).setisFromGuest(true);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.facebookButton:
                // Asks for the public profile and email permissions; the outcome comes back
                // through onActivityResult to the callback in initFacebook.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                break;
            case R.id.forgotPasswordText:
                new ChangePasswordDialog(this).show();
                break;
            case R.id.signUpText:
                // StoreData is a shared singleton, so the social flag that fbLogIn may have set
                // earlier is cleared for a plain sign-up.
                StoreData.getInstance().setSocial(false);
                startActivity(new Intent(this, SignUpActivity.class));
                break;
            default:
                break;
        }
    }

    private void logIn() {
        // The username is trimmed but the password is not, so spaces in a password are kept as
        // typed, while a username of only spaces counts as empty.
        String userName = userNameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        // Checks run in order and stop at the first empty field, which gets focus and an inline
        // error; no request is sent until both fields are filled.
        if (userName.equals("")) {
            userNameEdit.requestFocus();
            userNameEdit.setError(getString(R.string.login_enter_username));
            return;
        }
        if (password.equals("")) {
            passwordEdit.requestFocus();
            passwordEdit.setError(getString(R.string.login_enter_password));
            return;
        }
        // The progress dialog is hidden in both onResponse and onFailure, so every outcome of the
        // call removes it.
        showProgressDialog();
        WebServiceRequests.getInstance().logIn(this, userName, password, new Callback<LogInResponse>() {
            @Override
            public void onResponse(Call<LogInResponse> call, Response<LogInResponse> response) {
                hideProgressDialog();
                // Three outcomes: a body whose result flag is true saves the session, a body with
                // a false flag shows the server's own error message, and an HTTP error or missing
                // body shows a generic message.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getSignInResult().isResult()) {
                        saveUser(response.body(), false);
                    } else {
                        Toast.makeText(LoginActivity.this, response.body().getSignInResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoginActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LogInResponse> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(LoginActivity.this, R.string.network_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An account the server doesn't know goes on to sign-up as a social user with this Facebook id.
     */
    private void fbLogIn(final String facebookId) {
        showProgressDialog();
        WebServiceRequests.getInstance().fbLogIn(this, "", facebookId, new Callback<LogInResponse>() {
            @Override
            public void onResponse(Call<LogInResponse> call, Response<LogInResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
                    // Unlike logIn, a false result flag is not shown as an error. The social flag
                    // and Facebook id are stored before SignUpActivity starts, so they are in
                    // place when the sign-up flow reads them.
                    if (response.body().getSignInResult().isResult()) {
                        saveUser(response.body(), true);
                    } else {
                        StoreData.getInstance().setSocial(true);
                        StoreData.getInstance().setFacebookId(facebookId);
                        startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
                    }
                } else {
                    Toast.makeText(LoginActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LogInResponse> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(LoginActivity.this, R.string.network_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the token, username and user id from the response data, so it relies on getData and
     * getUserDetails being present whenever the result flag is true.
     */
    private void saveUser(LogInResponse body, boolean isFacebook) {
        Preferences preferences = Preferences.getInstance(this);
        preferences.setAuthToken(body.getSignInResult().getData().getAuthToken());
        preferences.setUserName(body.getSignInResult().getData().getUsername());
        preferences.setUserId(body.getSignInResult().getData().getUserDetails().getUserId());
        preferences.setLoggedIn(true);
        // The guest flag is cleared so a former guest who logs in is no longer treated as one;
        // isFacebook is kept as the fbLogin flag.
        preferences.setisFromGuest(false);
        preferences.setfbLogin(isFacebook);
        // finish removes the login screen, so back from MainActivity does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Facebook login result never reaches the callback registered
        // in initFacebook.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
