package com.altarel.musical.tabla.pcpe;

import android.util.Log;

/**
 * The app's log: steps go to debug, stored values to verbose.
 */
class AppLog {

	/**
	 * Debug level, for the steps the app takes.
	 */
	static void log(String tag, String message) {
		Log.d(tag, message);
	}

	static void logValue(String tag, String message) {
		Log.v(tag, message);
	}
}
