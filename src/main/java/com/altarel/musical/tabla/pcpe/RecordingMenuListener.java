/*
 * Handles the two items of the activity's popup menu. Action id 1 loads every saved recording and
 * opens the recording dialog, or shows a suggestion toast when there are none; action id 2 opens
 * the track dialog.
 */
package com.altarel.musical.tabla.pcpe;

import android.annotation.SuppressLint;
import android.widget.Toast;

import net.londatiga.android.QuickAction;

class RecordingMenuListener implements QuickAction.OnActionItemClickListener {
    final PCPE_ACTIVITY_TABLA_F activity;

    RecordingMenuListener(PCPE_ACTIVITY_TABLA_F activity) {
        this.activity = activity;
    }

    @SuppressLint("ShowToast")
	@Override
    public void onItemClick(QuickAction source, int pos, int actionId) {
    	// The id comes from the item at pos, not from the actionId argument.
    	switch (activity.popupMenu.getActionItem(pos).getActionId()) {
		case 1:
			activity.helper.open();
    		activity.recordings = activity.helper.getAllLists();
        	 if(activity.recordings.size() > 0){
        		  activity.showRecordingDialog();
        		  activity.helper.close();
        	 }else {
        		 activity.helper.close();
        		 Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.pcpe_suggestion), Toast.LENGTH_SHORT).show();
        	 }
             
             // Setting stopRequested ends a running PlaybackThread at its next loop check.
             activity.stopRequested = true;
			break;
		case 2:
				activity.showTrackDialog();
				activity.stopRequested = true;
			break;

		default:
			break;
		}
    	  
    }
}
