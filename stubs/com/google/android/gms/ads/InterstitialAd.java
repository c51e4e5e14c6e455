package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial, with no network: loadAd makes it loaded at once, and
 * show() shows nothing, unloads it and calls the listener's closed callback.
 */
public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void show() {
        // Closes at once here; the library waits until the user dismisses the ad.
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
