/*
 * Saves the clicks recorded so far as one named recording: it inserts a list row, finds that row's
 * _id by name and stores every click under it, then clears the clicks. The dialog closes and an
 * interstitial is shown whether or not anything was saved.
 */
package com.altarel.musical.tabla.pcpe;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;

class SaveRecordingClickListener implements View.OnClickListener {
    final PCPE_ACTIVITY_TABLA_F activity;
    private final Dialog            dialog;

    SaveRecordingClickListener(PCPE_ACTIVITY_TABLA_F activity,Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @SuppressLint({ "NewApi", "ShowToast" })
	public void onClick(View v) {
        
    	activity.timestamp = System.currentTimeMillis();
        if(activity.recordedClicks.size() > 0){
		long time = activity.timestamp - activity.recordStartTime;

			
		long minute = TimeUnit.MILLISECONDS.toMinutes(time);
		// Example: 75,000 ms since recording began gives minute 1 and 75 total seconds, so the
		// name ends in the current millis followed by "1:75".
		String id = "Rec_"+System.currentTimeMillis()+minute +":"+TimeUnit.MILLISECONDS.toSeconds(time);
			
		activity.helper.open();
		if(activity.helper.insertList(id) > 0){
			AppLog.log("tag", "Record Data Inserted");
		}else {
			AppLog.log("tag", "Record Data Not Inserted");
			
		}
		String arrayId = activity.helper.findListId(id);
        AppLog.log("tag1", "Insert Array Id : "+arrayId);
        if(!arrayId.equals("")){
        	for(int i =0; i<activity.recordedClicks.size();i++){
        	
					AppLog.logValue("tag", "Record Inserted : "
							+ activity.helper.insertRecord(
									activity.recordedClicks.get(i), arrayId));
				}
				// Clicks are cleared only after they were stored; when no id is found they are
				// kept.
				activity.recordedClicks.clear();
			}else {
				Toast.makeText(activity.getApplicationContext(),"Id" +" Not Found !", Toast.LENGTH_SHORT).show();
			}
			activity.helper.close();
		} else {
			AppLog.log("tag", "Record Data Not Available");

		}
        this.dialog.dismiss();
        activity.showInterstitial();
        
    }
}
