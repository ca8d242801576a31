/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, read from a push Intent's extras (see
 * FirebaseMessagingService).
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String TITLE = "notification_title";
    private static final String BODY = "notification_body";

    private final String from;
    private final Notification notification;
    private final Map<String, String> data = new HashMap<>();

    RemoteMessage(Bundle extras) {
        from = extras.getString("from");
        notification = extras.containsKey(TITLE) || extras.containsKey(BODY)
                ? new Notification(extras.getString(TITLE), extras.getString(BODY)) : null;
        for (String key : extras.keySet()) {
            if (!key.equals("from") && !key.equals(TITLE) && !key.equals(BODY)) {
                // An extra that is not a String maps to null here, as Bundle.getString gives null
                // for other types, whereas Firebase data values are always strings.
                data.put(key, extras.getString(key));
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * Null when the push has no notification part.
     */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
