/*
 * Stand-in for Google Mobile Ads' RewardedVideoAd, with no ad server here: a load completes later
 * on the main looper, as one over the network does; show() logs the ad and uses it up; destroy()
 * lets go of the listener.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Every load succeeds and the request is ignored, while the library can call
     * onRewardedVideoAdFailedToLoad.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only the loaded callback is ever made here; the library also reports opened, started, closed
     * and rewarded.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            Log.d("RewardedVideoAd", "Rewarded video ad shown: " + adUnitId);
        }
    }

    public void destroy(Context context) {
        listener = null;
    }
}
