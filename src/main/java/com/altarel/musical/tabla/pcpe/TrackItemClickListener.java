/*
 * Stops the current track, plays the device song at the tagged index by its path, then closes the
 * dialog. Unlike SelectListClickListener, it records nothing.
 */
package com.altarel.musical.tabla.pcpe;

import android.view.View;

class TrackItemClickListener implements View.OnClickListener {
    final PCPE_ACTIVITY_TABLA_F activity;

    TrackItemClickListener(PCPE_ACTIVITY_TABLA_F activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    	
		activity.stopTrack();
        AppLog.log("tag", "Track Item Click : "+v.getTag().toString());
            String path = activity.songs.get(((Integer) v.getTag())).getPath();		
    		activity.playTrackPath(path);
            activity.dialogBuilder.dismiss();
    }
}
