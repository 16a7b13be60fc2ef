/*
 * Opens the promoted app whose grid cell was tapped: it reads the cell position from the view tag,
 * looks up the link in the shared PromoApps list and sends a view intent for it.
 */
package com.altarel.musical.tabla.pcpe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pcpe.adnetwork.fast.PromoApps;

class GridItemClickListener implements View.OnClickListener
{
	final AppGridAdapter adapter;

	GridItemClickListener(AppGridAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View v)
	{
		// The grid adapter tags each cell with an Integer position, and an Integer's hashCode is
		// its value, so tag 3 selects link 3; any failure, such as a missing tag, is swallowed by
		// the outer catch.
		try
		{
			//Position of the clicked item
			PromoApps.selectedIndex = v.getTag().hashCode();

			//Getting Url to open link according to it
			PromoApps.selectedLink = PromoApps.appLinks.get(
					PromoApps.selectedIndex).toString();

			Uri uri = Uri.parse(PromoApps.selectedLink);

			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

			try
			{

				adapter.activity.startActivity(myAppLinkToMarket);
			} catch (ActivityNotFoundException e)
			{
				// Shown when no installed activity can handle the link's URI.
				Toast.makeText(adapter.activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e)
		{
		}
	}
}
