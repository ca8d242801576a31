/*
 * Stand-in for Google Mobile Ads' AdListener: hears when an interstitial has loaded.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only this callback exists here; the library's AdListener also has others, such as
     * onAdClosed.
     */
    public void onAdLoaded() {
    }
}
