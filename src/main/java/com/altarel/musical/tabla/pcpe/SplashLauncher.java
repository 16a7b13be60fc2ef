package com.altarel.musical.tabla.pcpe;

import android.content.Intent;

/**
 * Posted from the splash screen to open the main activity and finish the splash.
 */
class SplashLauncher implements Runnable {
	final SplashActivity activity;

	SplashLauncher(SplashActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Intent mainActivityIntent = new Intent(activity,
				PCPE_ACTIVITY_TABLA_K.class);
		// setFlags replaces the flags, so after the next line only FLAG_ACTIVITY_CLEAR_TOP remains
		// set.
		mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(mainActivityIntent);
		activity.finish(); // Kill the activity from which you will go to next
							// activity
	}
}
