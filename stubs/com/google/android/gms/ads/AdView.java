// Stands in for Google Mobile Ads' AdView; the app only keeps a field of it, so it is no View.
package com.google.android.gms.ads;

public class AdView {
	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
