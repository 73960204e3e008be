// Stand-in for the ad SDK's Interstitial, which can't be had here: it loads and shows no ad, and
// only logs that one was shown for its placement.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.util.Log;

public class Interstitial {

    private final String placementId;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = true;
    }

    public void showAd() {
        if (loaded) {
            Log.i("Interstitial", "ad shown for placement " + placementId);
        }
    }
}
