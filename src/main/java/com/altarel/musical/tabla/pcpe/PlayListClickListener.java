package com.altarel.musical.tabla.pcpe;

import android.view.View;

/**
 * Loads a saved list's hits and replays them on a background thread.
 */
class PlayListClickListener implements View.OnClickListener {
    final PCPE_ACTIVITY_TABLA_F activity;

    PlayListClickListener(PCPE_ACTIVITY_TABLA_F activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    	activity.stopInstrument();
    	activity.stopTrack();
    	// A replay still running is stopped and waited for, and its queued hits dropped, so it
    	// neither goes on beside the new one nor reads the new records.
    	if (activity.playbackThread != null) {
    		activity.stopRequested = true;
    		activity.playbackThread.interrupt();
    		try {
    			activity.playbackThread.join();
    		} catch (InterruptedException e) {
    			e.printStackTrace();
    		}
    		activity.handler.removeCallbacksAndMessages(null);
    	}
    	AppLog.log("tag1","Play click call " + v.getTag());
    	int position = (Integer)v.getTag();
    	activity.helper.open();
		activity.tempRecords.clear();
		activity.tempRecords = activity.helper.getRecords(activity.recordings.get(position).getListId());
	    activity.helper.close();
		activity.recordButton.setVisibility(View.INVISIBLE);
        // The record button stays hidden until PlaybackFinishedRunnable shows it again.
        activity.playbackThread = new Thread(new PlaybackThread(activity));
        // Cleared before start(), so the new thread does not see the earlier stop and end at once.
        activity.stopRequested = false;
        activity.playbackThread.start();
        activity.dialogBuilder.dismiss();
    }
}
