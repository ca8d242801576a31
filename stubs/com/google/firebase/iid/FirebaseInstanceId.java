/*
 * Stand-in for Firebase's FirebaseInstanceId, with no Firebase server here: this install's token
 * is made at random once and kept in the app's preferences.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final SharedPreferences preferences;

    private FirebaseInstanceId(Context context) {
        preferences = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
    }

    static synchronized void attach(Context context) {
        instance = new FirebaseInstanceId(context.getApplicationContext());
    }

    /**
     * This is null until FirebaseInstanceIdService has started once, unlike Firebase.
     */
    public static synchronized FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * This never returns null, unlike Firebase, whose getToken gives null before a token exists.
     */
    public synchronized String getToken() {
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }
}
