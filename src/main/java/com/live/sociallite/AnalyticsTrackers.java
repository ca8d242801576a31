/*
 * Keeps one lazily created analytics Tracker per Target behind a synchronized singleton. Each
 * tracker is built from the app_tracker XML config through the GoogleAnalytics instance of the
 * application context. MyApplication calls initialize once in its onCreate, and every later
 * getTracker call reuses the cached tracker.
 */
package com.live.sociallite;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A process-wide holder that lazily creates one Tracker per Target. initialize must run exactly
 * once, before any getInstance.
 */
public final class AnalyticsTrackers {



    /**
     * The set of Google Analytics trackers maintained by this application.
     */
    public enum Target {
        APP,
    }

    private static AnalyticsTrackers instance;

    /**
     * A second call throws instead of replacing the instance, so the trackers already handed out
     * stay the cached ones.
     */
    public static synchronized void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    private final Map<Target, Tracker> trackers = new HashMap<>();
    private final Context appContext;

    private AnalyticsTrackers(Context context) {
        // Holds the application context, which lives as long as the process, rather than the
        // context that was passed in.
        appContext = context.getApplicationContext();
    }

    /**
     * The first call for a target builds and caches its tracker, and later calls return that same
     * object. The method is synchronized, so two threads asking at once build only one tracker.
     * The default branch throws for any Target that has no case.
     */
    public synchronized Tracker getTracker(Target trackerId) {
        if (!trackers.containsKey(trackerId)) {
            Tracker tracker;
            switch (trackerId) {
                case APP:
                    tracker = GoogleAnalytics.getInstance(appContext).newTracker(R.xml.app_tracker);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + trackerId);
            }
            trackers.put(trackerId, tracker);
        }

        return trackers.get(trackerId);
    }
}
