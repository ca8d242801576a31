/*
 * Stand-in for Google Analytics' Tracker: names the screen of the hits that follow and queues
 * them in its GoogleAnalytics.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final GoogleAnalytics analytics;
    private final String trackingId;
    private String screenName;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        // Google Analytics keys these as "&cd" and "&tid", not as here.
        hit.put("screen", screenName);
        hit.put("trackingId", trackingId);
        analytics.queue(hit);
    }
}
