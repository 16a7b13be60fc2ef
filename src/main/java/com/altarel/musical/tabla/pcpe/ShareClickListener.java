/*
 * Sends the activity's shareText as a text/plain ACTION_SEND intent, wrapped in a system chooser
 * titled "Share via", on every click.
 */
package com.altarel.musical.tabla.pcpe;

import android.content.Intent;
import android.view.View;

/**
 * Shares the activity's shareText as plain text through the system's chooser.
 */
class ShareClickListener
		implements android.view.View.OnClickListener
{
	final PCPE_ACTIVITY_TABLA_K activity;

	ShareClickListener(PCPE_ACTIVITY_TABLA_K activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// shareText is read at click time, not at construction.
		share.putExtra(Intent.EXTRA_TEXT, activity.shareText);
		activity.startActivity(Intent.createChooser(share, "Share via"));
	}
}
