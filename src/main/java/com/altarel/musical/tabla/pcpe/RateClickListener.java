/*
 * Opens this app's own store listing so the user can rate it, and shows a toast if nothing can
 * handle market URIs.
 */
package com.altarel.musical.tabla.pcpe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateClickListener
		implements android.view.View.OnClickListener
{
	final PCPE_ACTIVITY_TABLA_K activity;

	RateClickListener(PCPE_ACTIVITY_TABLA_K activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try
		{
			activity.startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e)
		{
			Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
		}
	}
}
