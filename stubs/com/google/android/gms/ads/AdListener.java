/*
 * Stand-in for Google Mobile Ads' AdListener (an ad service is not rebuilt here): the callbacks the
 * app overrides, each doing nothing by default.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
