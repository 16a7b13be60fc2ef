package com.altarel.musical.tabla.pcpe;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Shows the record button again after replay audio ends.
 */
class ReplayCompletionListener implements MediaPlayer.OnCompletionListener {
    final PCPE_ACTIVITY_TABLA_F activity;

    ReplayCompletionListener(PCPE_ACTIVITY_TABLA_F activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer player) {
        activity.recordButton.setVisibility(View.VISIBLE);
    }
}
