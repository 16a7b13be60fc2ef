/*
 * Lets a built-in track be heard without recording. Unlike RecordButtonClickListener, it starts no
 * recording, sets no currentSongId and calls no recordClick.
 */
package com.altarel.musical.tabla.pcpe;

import android.view.View;

/**
 * Plays one of three built-in tones; the tag gives the index into trackSounds.
 */
class TrackButtonClickListener implements View.OnClickListener {
    final PCPE_ACTIVITY_TABLA_F activity;

    TrackButtonClickListener(PCPE_ACTIVITY_TABLA_F activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        AppLog.log("tag", "Track Item Click : "+v.getTag().toString());
        switch ((Integer) v.getTag()) {
		case 0:
			activity.stopTrack();
            activity.playTrackResource(activity.trackSounds[0]);
			break;
		case 1:
			activity.stopTrack();
            activity.playTrackResource(activity.trackSounds[1]);
			break;
		case 2:
			activity.stopTrack();
            activity.playTrackResource(activity.trackSounds[2]);
			break;
		
		default:
			break;
		}
        // Runs after the switch, so the dialog closes even for a tag outside 0 to 2 that played
        // nothing.
        activity.dialogBuilder.dismiss();
    }
}
