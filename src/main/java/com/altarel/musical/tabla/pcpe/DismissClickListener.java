/*
 * Closes the dialog it was built with when the attached button is tapped, such as the permission
 * dialog's later button.
 */
package com.altarel.musical.tabla.pcpe;

import android.app.Dialog;
import android.view.View;

class DismissClickListener
		implements android.view.View.OnClickListener
{
	final PCPE_ACTIVITY_TABLA_K activity;

	private final Dialog dialog;

	DismissClickListener(PCPE_ACTIVITY_TABLA_K activity, Dialog dialog)
	{
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
