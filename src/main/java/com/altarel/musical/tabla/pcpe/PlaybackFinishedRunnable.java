/*
 * Queued on the UI thread by PlaybackThread once its loop stops. It silences track and instrument
 * and shows the record button again.
 */
package com.altarel.musical.tabla.pcpe;

import android.view.View;

class PlaybackFinishedRunnable implements Runnable {
    final PlaybackThread playbackThread;

    PlaybackFinishedRunnable(PlaybackThread playbackThread) {
        this.playbackThread = playbackThread;
    }

    public void run() {
        // Clean up resources and update controls
    	playbackThread.activity.firstLaunch = true;
    	playbackThread.activity.stopTrack();
        playbackThread.activity.stopInstrument();
        playbackThread.activity.recordButton.setVisibility(View.VISIBLE);
    }
}
