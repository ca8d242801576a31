/*
 * Stand-in for Google Mobile Ads' banner AdView: a plain, empty view that logs each ad asked of it, as
 * there is no ad server here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.d("AdView", "Banner ad requested: " + request);
    }
}
