/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which needs Google Play
 * services: a push arrives as an Intent with action com.google.firebase.MESSAGING_EVENT whose
 * extras hold "from", an optional "notification_title" and "notification_body", and data pairs
 * (every other extra); it is handed to onMessageReceived as a RemoteMessage.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            // Every push reaches onMessageReceived here, while Firebase shows notification pushes
            // itself when the app is in the background.
            onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
