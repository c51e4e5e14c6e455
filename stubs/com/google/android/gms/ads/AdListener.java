package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener. onAdClosed() is called when an interstitial is closed.
 */
public abstract class AdListener {
    /**
     * Only onAdClosed here; the library has more callbacks.
     */
    public void onAdClosed() {
    }
}
