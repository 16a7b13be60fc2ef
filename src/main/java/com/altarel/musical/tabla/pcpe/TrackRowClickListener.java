/*
 * Reads the list position from the row's tag and asks the activity to confirm deleting the
 * recording at that position, passing its listId as well.
 */
package com.altarel.musical.tabla.pcpe;

import android.view.View;

class TrackRowClickListener implements View.OnClickListener {
    final PCPE_ACTIVITY_TABLA_F activity;

    TrackRowClickListener(PCPE_ACTIVITY_TABLA_F activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        	int position = (Integer)v.getTag();
    		activity.confirmDelete(activity.recordings.get(position).getListId(), position);
    	}
}
