/*
 * Starts one of the three built-in backing tracks, chosen by the view's tag 0 to 2, and records
 * against it. Recording begins if none is running, currentSongId is set so later hits carry the
 * track's id, recordClick(0) is called and the dialog closes.
 */
package com.altarel.musical.tabla.pcpe;

import android.view.View;

class RecordButtonClickListener implements View.OnClickListener {
    final PCPE_ACTIVITY_TABLA_F activity;

    RecordButtonClickListener(PCPE_ACTIVITY_TABLA_F activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        AppLog.log("tag", "Track Item Recording Click : "+v.getTag().toString());
        // A tag outside 0 to 2 matches no case, so nothing plays and the dialog stays open.
        switch ((Integer) v.getTag()) {
		case 0:
			activity.stopTrack();
            activity.playTrackResource(activity.trackSounds[0]);
            // When a recording is already under way, startRecording is skipped and the new track
            // id just applies to later hits.
            if(activity.notRecording){
            activity.startRecording();
            }
            // "a", "b" and "c" are the track ids that TrackStepRunnable maps back to trackSounds 0
            // to 2.
            activity.currentSongId = "a";
            activity.recordClick(0);
            activity.dialogBuilder.dismiss();
			break;
		case 1:
			activity.stopTrack();
            activity.playTrackResource(activity.trackSounds[1]);
            if(activity.notRecording){
            	activity.startRecording();
            }
            activity.currentSongId = "b";
            activity.recordClick(0);
            activity.dialogBuilder.dismiss();
			break;
		case 2:
			activity.stopTrack();
            activity.playTrackResource(activity.trackSounds[2]);
            if(activity.notRecording){
            	activity.startRecording();
            }
            activity.currentSongId = "c";
            activity.recordClick(0);
            activity.dialogBuilder.dismiss();
			break;
		
		default:
			break;
		}
    }
}
