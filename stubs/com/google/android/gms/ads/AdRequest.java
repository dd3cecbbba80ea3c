/*
 * Stand-in for Google Mobile Ads' AdRequest (an ad service is not rebuilt here): a request that
 * carries nothing, since no ad is ever loaded.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code every load reports: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
