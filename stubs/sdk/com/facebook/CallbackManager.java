// Stand-in for the Facebook callback manager: the log-in stand-in answers at once, so no
// activity result is ever its own.
package com.facebook;

import android.content.Intent;

public class CallbackManager {
    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false, unlike the Facebook SDK.
        return false;
    }
}
