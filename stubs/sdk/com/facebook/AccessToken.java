// Stand-in for a Facebook access token: just a user id. No sign-in service exists here; a test
// sets the signed-in account with setCurrentAccessToken(new AccessToken("fb-user-id")).
package com.facebook;

public class AccessToken {
    private static AccessToken current;

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
