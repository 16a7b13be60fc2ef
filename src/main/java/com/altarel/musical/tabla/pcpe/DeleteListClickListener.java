/*
 * Deletes one saved recording. Its list row and every hit row sharing its id leave the database,
 * and its entry leaves the in-memory list shown in the dialog.
 */
package com.altarel.musical.tabla.pcpe;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class DeleteListClickListener implements View.OnClickListener {
    final PCPE_ACTIVITY_TABLA_F activity;
    private final Dialog            dialog;
    private final String				listId;
    private final int				position;

    DeleteListClickListener(PCPE_ACTIVITY_TABLA_F activity, String listId, int position, Dialog dialog) {
        this.activity = activity;
        this.listId = listId;
        this.position = position;
        this.dialog = dialog;
    }

    public void onClick(View v) {
    	activity.helper.open();
		activity.helper.deleteList(listId);
		// Removes by position, so position must still point at the entry whose listId this
		// listener holds.
		activity.recordings.remove(position);
		activity.helper.deleteRecords(listId);
		activity.helper.close();
        this.dialog.dismiss();
        // With no recordings left, the list dialog itself is closed too.
        if(activity.recordings.size() == 0){
        	activity.dialogBuilder.dismiss();
        }
        activity.listAdapter.reload();
        Toast.makeText(activity.getApplicationContext(),"Delete",Toast.LENGTH_SHORT).show();
        activity.showInterstitial();
    }
}
