// Stands in for the maker's promo network's exit screen, which the main menu opens on back: it
// closes itself at once.
package com.pcpe.adnetwork.fast;

import android.app.Activity;
import android.os.Bundle;

public class Adnetwork_5 extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
