/*
 * Discards every click recorded so far in the activity's recordedClicks list without saving it,
 * and closes the dialog that offered the choice.
 */
package com.altarel.musical.tabla.pcpe;

import android.app.Dialog;
import android.view.View;

class ClearRecordingClickListener implements View.OnClickListener {
    final PCPE_ACTIVITY_TABLA_F activity;
    private final Dialog            dialog;

    ClearRecordingClickListener(PCPE_ACTIVITY_TABLA_F activity,Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        activity.recordedClicks.clear();
        this.dialog.dismiss();
    }
}
