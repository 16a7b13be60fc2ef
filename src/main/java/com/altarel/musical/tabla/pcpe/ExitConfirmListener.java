/*
 * Handles the Yes button of the exit confirmation dialog by finishing the activity it was built
 * with.
 */
package com.altarel.musical.tabla.pcpe;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

	final PCPE_ACTIVITY_TABLA_K activity;
	ExitConfirmListener(PCPE_ACTIVITY_TABLA_K activity) {
		this.activity = activity;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// Any exception from finish is caught and ignored, so the click handler never throws.
		try
		{
			activity.finish();
		}
		catch (Exception e)
		{

		}

	}
}
