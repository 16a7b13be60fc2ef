/*
 * Requests a fresh interstitial ad whenever the current one is closed, so another can be shown
 * later.
 */
package com.altarel.musical.tabla.pcpe;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener
{
	final PCPE_ACTIVITY_TABLA_K activity;

	AdClosedListener(PCPE_ACTIVITY_TABLA_K activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAdClosed()
	{
		activity.loadInterstitialAd();
	}
}
