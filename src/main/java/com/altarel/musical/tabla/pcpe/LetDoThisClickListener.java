/*
 * Dismisses the dialog it was built with, then asks the given activity to check the storage
 * permission again; both references are fixed in the constructor.
 */
package com.altarel.musical.tabla.pcpe;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the permission dialog and requests the permission again.
 */
class LetDoThisClickListener
		implements android.view.View.OnClickListener
{
	final PCPE_ACTIVITY_TABLA_K activity;

	private final Dialog dialog;

	LetDoThisClickListener(PCPE_ACTIVITY_TABLA_K activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
		activity.checkStoragePermission();
	}
}
