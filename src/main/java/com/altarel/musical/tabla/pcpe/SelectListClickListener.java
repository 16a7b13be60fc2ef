/*
 * Plays the device song at the tagged index by its path and records against it. Recording starts
 * if none is running, and currentSongId becomes that path, which TrackStepRunnable later plays
 * back by path.
 */
package com.altarel.musical.tabla.pcpe;

import android.view.View;

class SelectListClickListener implements View.OnClickListener {
    final PCPE_ACTIVITY_TABLA_F activity;

    SelectListClickListener(PCPE_ACTIVITY_TABLA_F activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    	activity.stopTrack();
            String path = activity.songs.get(((Integer) v.getTag())).getPath();		
    		activity.playTrackPath(path);
    		if(activity.notRecording){
                activity.startRecording();
                }
                activity.currentSongId = path;
                activity.recordClick(0);
            activity.dialogBuilder.dismiss();
    }
}
