/*
 * Closes the dialog it was built with when clicked, and leaves all recording and playback state in
 * the activity as it was.
 */
package com.altarel.musical.tabla.pcpe;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final PCPE_ACTIVITY_TABLA_F       activity;
    private final Dialog dialog;

    DismissDialogListener(PCPE_ACTIVITY_TABLA_F activity,Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        
    	this.dialog.dismiss();
        
    }
}
