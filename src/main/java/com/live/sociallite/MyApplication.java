/*
 * Application object that keeps a static reference to itself and sets up analytics when the
 * process starts. onCreate stores the instance and initializes AnalyticsTrackers, so
 * getDefaultTracker and trackScreen, both of which go through AnalyticsTrackers.getInstance(),
 * work from any activity afterwards.
 */
package com.live.sociallite;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static final String TAG = MyApplication.class
            .getSimpleName();

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public void trackScreen(String screenName) {
        Tracker tracker = getDefaultTracker();
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Asks for queued hits to be sent now instead of waiting for the next dispatch.
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }




    synchronized public Tracker getDefaultTracker() {
        return AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP);
    }

    /**
     * Builds a new tracker from the same config on each call, separate from the cached APP
     * tracker. Any exception is logged and null is returned.
     */
    public synchronized Tracker createTracker() {
        Tracker tracker;
        try {
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.app_tracker);
        } catch (Exception e) {
            Log.e(TAG, "Failed to initialize Google Analytics V4");
            tracker = null;
        }

        return tracker;
    }




    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // initialize throws on a second call. onCreate runs once per process, so this is its only
        // call.
        AnalyticsTrackers.initialize(this);
        // Creates and caches the APP tracker now, so the first trackScreen finds it ready.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP);
    }

}
