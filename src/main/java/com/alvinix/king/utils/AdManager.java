package com.alvinix.king.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.alvinix.king.R;

/**
 * Holds one interstitial ad for the whole process; getInstance creates the holder lazily on first
 * use.
 */
public class AdManager {
    private static AdManager singleton;
    private InterstitialAd interstitialAd;


    /**
     * Each call replaces the previous ad object and starts a new load, so getAd returns the one
     * created last.
     */
    public void createAd(Context context) {

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_id));

        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(context.getString(R.string.test_id))
                .build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Returns null until createAd has been called.
     */
    public InterstitialAd getAd() {
        return interstitialAd;
    }

    public static AdManager getInstance() {
        if (singleton == null) {
            singleton = new AdManager();
        }
        return singleton;
    }


}
