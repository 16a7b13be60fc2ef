/*
 * Calls the activity's loadAd each time an interstitial ad reports that it was closed.
 */
package com.altarel.musical.tabla.pcpe;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
    final PCPE_ACTIVITY_TABLA_F activity;

    InterstitialCloseListener(PCPE_ACTIVITY_TABLA_F activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        activity.loadAd();
    }
}
