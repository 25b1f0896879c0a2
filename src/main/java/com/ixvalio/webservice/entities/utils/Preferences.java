/*
 * Persists the app's login state, auth and device tokens, user name, user id and several image
 * strings in the default SharedPreferences, so they survive restarts. getInstance lazily builds a
 * single process-wide instance from the first Context it receives and returns that instance to
 * every later caller. Each setter writes one key with apply(), which updates the in-memory copy at
 * once and saves to disk in the background. Each getter reads the same key, falling back to false,
 * an empty string or 0 when nothing is stored.
 */
package com.ixvalio.webservice.entities.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {
    /**
     * Null until the first getInstance call, then reused for the life of the process.
     */
    private static Preferences sharedInstance;
    private SharedPreferences sharedPreferences;

    /**
     * Private, so instances can only come from getInstance.
     */
    private Preferences(Context context) {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Preferences getInstance(Context context) {

        // Only the first call's Context is used; later calls return the existing instance and
        // never read their argument.
        if (sharedInstance == null) {
            sharedInstance = new Preferences(context);
        }

        return sharedInstance;
    }

    public boolean isLoggedIn() {

        // Defaults to false, so a fresh install reads as logged out.
        return sharedPreferences.getBoolean(Keys.LOGGED_IN, false);
    }

    public void setLoggedIn(boolean bool) {

        sharedPreferences.edit().putBoolean(Keys.LOGGED_IN, bool).apply();
    }

    public void setisFromGuest(boolean bool) {

        sharedPreferences.edit().putBoolean(Keys.IS_FROM_GUEST, bool).apply();
    }

    public boolean isFromGuest() {

        return sharedPreferences.getBoolean(Keys.IS_FROM_GUEST, false);
    }

    public boolean isfbLogin() {

        return sharedPreferences.getBoolean(Keys.FB_LOGIN, false);
    }

    public void setfbLogin(boolean bool) {

        sharedPreferences.edit().putBoolean(Keys.FB_LOGIN, bool).apply();
    }

    public String getDeviceID() {

        // An empty string comes back both when nothing is stored and when an empty string was
        // saved.
        return sharedPreferences.getString(Keys.DEVICE_TOKEN, "");
    }

    public void setDeviceID(String deviceID) {

        sharedPreferences.edit().putString(Keys.DEVICE_TOKEN, deviceID).apply();
    }

    public String getAuthToken() {

        return sharedPreferences.getString(Keys.AUTH_TOKEN, "");
    }

    public void setAuthToken(String Token) {

        sharedPreferences.edit().putString(Keys.AUTH_TOKEN, Token).apply();
    }

    public void setUserImage(String userImage) {

        // Stored under "USER_BACK_GROUND", a different entry from the "USER_BACK" key that
        // setUserImageBack writes.
        sharedPreferences.edit().putString(Keys.User_Background, userImage).apply();
    }

    public String getUserImage() {

        return sharedPreferences.getString(Keys.User_Background, "");
    }

    public void setUserImageBack(String userImage) {

        sharedPreferences.edit().putString(Keys.USER_BACKGROUND_IMAGE, userImage).apply();
    }

    public void setImageBase64(String image) {

        sharedPreferences.edit().putString(Keys.BASE_64_IMAGE, image).apply();
    }

    public String getBase64Image() {

        return sharedPreferences.getString(Keys.BASE_64_IMAGE, "");
    }

    public String getUserImageBAck() {

        return sharedPreferences.getString(Keys.USER_BACKGROUND_IMAGE, "");
    }

    public String getUserName() {

        return sharedPreferences.getString(Keys.USER_NAME, "");
    }

    public void setUserName(String userName) {

        sharedPreferences.edit().putString(Keys.USER_NAME, userName).apply();
    }

    public void setImageURl(String userImage) {

        // Stored under "USER_IMAGE", separate from both background-image keys.
        sharedPreferences.edit().putString(Keys.User_Image, userImage).apply();
    }

    public String getImageUrl() {

        return sharedPreferences.getString(Keys.User_Image, "");
    }

    public int getUserId() {

        // Returns 0 when no id has been stored.
        return sharedPreferences.getInt(Keys.USER_ID, 0);
    }

    public void setUserId(int id) {

        sharedPreferences.edit().putInt(Keys.USER_ID, id).apply();
    }

    /**
     * These strings are the stored key names; renaming one hides values already saved under the
     * old name.
     */
    private class Keys {

        private static final String LOGGED_IN = "LOGGED_IN";
        private static final String AUTH_TOKEN = "AUTH_TOKEN";
        private static final String DEVICE_TOKEN = "DEVICE_TOKEN";
        private static final String IS_FROM_GUEST = "IS_FROM_GUEST";
        private static final String FB_LOGIN = "FB_LOGIN";
        private static final String USER_BACKGROUND_IMAGE = "USER_BACK";
        private static final String User_Background = "USER_BACK_GROUND";
        private static final String BASE_64_IMAGE = "BASE_64_IMAGE";
        private static final String USER_NAME = "USER_NAME";
        private static final String User_Image = "USER_IMAGE";
        private static final String USER_ID = "USER_ID";
    }
}
