/*
 * Application subclass whose onCreate only runs the platform's default startup.
 */
package com.bravedex.gameon.notification;

import android.app.Application;

public class GameOnApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
