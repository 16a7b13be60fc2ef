/*
 * Starts the main tabla screen when storage permission is already granted, then shows or loads the
 * interstitial ad. If permission is missing, checkStoragePermission requests it and nothing starts
 * until the user taps again.
 */
package com.altarel.musical.tabla.pcpe;

import android.content.Intent;
import android.view.View;

class StartClickListener
		implements android.view.View.OnClickListener
{
	final PCPE_ACTIVITY_TABLA_K activity;

	StartClickListener(PCPE_ACTIVITY_TABLA_K activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		if (activity.checkStoragePermission())
		{
			activity.startActivity(
					new Intent(activity, PCPE_ACTIVITY_TABLA_F.class)
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
			activity.showInterstitialAd();
		}
	}
}
