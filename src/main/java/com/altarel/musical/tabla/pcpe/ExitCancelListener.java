/*
 * Handles the No button of the exit confirmation dialog by cancelling the dialog and leaving the
 * activity running.
 */
package com.altarel.musical.tabla.pcpe;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {

	final PCPE_ACTIVITY_TABLA_K activity;
	ExitCancelListener(PCPE_ACTIVITY_TABLA_K activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.cancel();

	}
}
