/*
 * Replays a saved recording off the UI thread. For each hit in tempRecords it sleeps that hit's
 * stored duration in milliseconds, then posts a TrackStepRunnable with the hit's index to the
 * activity's handler. After the loop it queues PlaybackFinishedRunnable, and stopRequested is
 * checked before every step.
 */
package com.altarel.musical.tabla.pcpe;

class PlaybackThread implements Runnable {
    final PCPE_ACTIVITY_TABLA_F activity;

    PlaybackThread(PCPE_ACTIVITY_TABLA_F activity) {
        this.activity = activity;
    }

    public void run() {
        if (activity.tempRecords.size() > 0) {
            for (int i = 0; i < activity.tempRecords.size()
                    && !activity.stopRequested; i++) {
                try {
                	long time = Long.parseLong(activity.tempRecords.get(i).getDuration());
                	AppLog.log("tag", "time :"+time);
                    // The wait comes before each hit, so durations 500 and 300 sound hits at about
                    // 500 and 800 ms.
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Interrupted by a newer replay: this one ends without playing its hit.
                    break;
                }
                activity.handler.post(new TrackStepRunnable(this, i));
            }
            activity.runOnUiThread(new PlaybackFinishedRunnable(this));
        } else {
            AppLog.log("tag", "No Record Found");

        }
    }
}
