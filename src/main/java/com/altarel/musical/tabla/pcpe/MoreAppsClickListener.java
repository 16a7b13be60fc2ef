/*
 * Opens the market search page named by TablaApplication.marketSearchUrl in whatever app handles
 * that URI, and shows a toast if none does.
 */
package com.altarel.musical.tabla.pcpe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MoreAppsClickListener
		implements android.view.View.OnClickListener
{
	final PCPE_ACTIVITY_TABLA_K activity;

	MoreAppsClickListener(PCPE_ACTIVITY_TABLA_K activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		// The static URL is read on each click, so a change to that field takes effect on the next
		// tap.
		Uri uri = Uri.parse(TablaApplication.marketSearchUrl);
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try
		{
			activity.startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e)
		{
			// Shown when no app handles the market URI.
			Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
		}
	}
}
