/*
 * Opens the activity's song list when clicked; ShowOptionsClickListener does the same.
 */
package com.altarel.musical.tabla.pcpe;

import android.view.View;

class HintClickListener implements View.OnClickListener {
    final PCPE_ACTIVITY_TABLA_F activity;

    HintClickListener(PCPE_ACTIVITY_TABLA_F activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showSongList();
    }
}
