/*
 * Stand-in for Google Analytics (com.google.android.gms.analytics), which needs Google Play
 * services and Google's servers: one per app; its trackers queue hits, and dispatchLocalHits logs
 * each queued hit, as there is no analytics server here, and empties the queue.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context app;
    private final List<Map<String, String>> hits = new ArrayList<>();

    private GoogleAnalytics(Context app) {
        this.app = app;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A tracker for the ga_trackingId string of the given xml resource.
     */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        XmlResourceParser parser = app.getResources().getXml(configResId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only ga_trackingId is read here, while Google Analytics also applies other
                // settings from this file, such as ga_autoActivityTracking and ga_sampleFrequency.
                if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Unreadable tracker configuration", e);
        } finally {
            parser.close();
        }
        return new Tracker(this, trackingId);
    }

    synchronized void queue(Map<String, String> hit) {
        hits.add(hit);
    }

    public synchronized void dispatchLocalHits() {
        for (Map<String, String> hit : hits) {
            Log.i("GoogleAnalytics", hit.get("type") + " hit for screen '" + hit.get("screen") + "' to " + hit.get("trackingId"));
        }
        hits.clear();
    }
}
