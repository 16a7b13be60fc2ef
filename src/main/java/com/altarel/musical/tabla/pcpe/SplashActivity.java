/*
 * Shows a full-screen splash layout and runs SplashLauncher two seconds after each resume. Pausing
 * or destroying the activity removes the pending callback, so it does not fire while the screen is
 * away.
 */
package com.altarel.musical.tabla.pcpe;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class SplashActivity extends Activity {
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		handler.removeCallbacksAndMessages(null);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// A new Handler is made on each resume, so each return to the screen restarts the full
		// 2000 ms wait.
		handler = new Handler();
		handler.postDelayed(new SplashLauncher(this), 2000);
		super.onResume();
	}

}
