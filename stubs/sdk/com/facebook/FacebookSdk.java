// Stand-in for the Facebook SDK entry point: only remembers the application context it is
// started with.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        // Null before sdkInitialize; the Facebook SDK throws.
        return applicationContext;
    }
}
