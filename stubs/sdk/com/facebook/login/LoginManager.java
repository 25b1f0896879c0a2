// Stand-in for the Facebook log-in manager. No sign-in service exists here: a log-in answers
// onCancel at once, unless AccessToken.setCurrentAccessToken has set an account, which it then
// hands back through onSuccess.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        if (instance == null)
            instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callback manager is ignored, unlike the Facebook SDK, which registers on it.
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callback == null)
            return;
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null)
            callback.onSuccess(new LoginResult(token));
        else
            callback.onCancel();
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
