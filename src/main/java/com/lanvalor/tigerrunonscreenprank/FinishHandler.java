/*
 * Keeps one exit interstitial in a static instance: init builds it and starts loading the ad,
 * getInstance hands it out, and onFinish shows it only if loading has finished by then, and
 * otherwise does nothing.
 */
package com.lanvalor.tigerrunonscreenprank;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The exit interstitial: loaded when the app starts, shown when the start screen finishes.
 */
public class FinishHandler {
    /**
     * Null until init runs; each init replaces it with a new ad.
     */
    private static FinishHandler instance;
    final InterstitialAd interstitialAd;

    private FinishHandler(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.ad_id_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Creates the one instance, with a freshly loaded interstitial, for the start screen.
     */
    public static void init(Context context) {
        // The application context keeps the static instance from holding the activity that called
        // init.
        instance = new FinishHandler(context.getApplicationContext());
    }

    public static FinishHandler getInstance() {
        return instance;
    }

    public void onFinish() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
