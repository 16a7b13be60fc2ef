/*
 * Opens the activity's song list when clicked, the same single action HintClickListener takes.
 */
package com.altarel.musical.tabla.pcpe;

import android.view.View;

class ShowOptionsClickListener implements View.OnClickListener {
    final PCPE_ACTIVITY_TABLA_F activity;

    ShowOptionsClickListener(PCPE_ACTIVITY_TABLA_F activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showSongList();
    }
}
