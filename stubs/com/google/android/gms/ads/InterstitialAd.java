// Stand-in for the ad network's InterstitialAd: the network cannot be reached here, so loading
// succeeds at once and showing prints one line instead of a full-screen ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        System.out.println("Interstitial ad shown");
        loaded = false;
    }
}
