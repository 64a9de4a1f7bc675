// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: Firebase is not configured here, so
// events, user properties and the user id go to the device log (tag "FirebaseAnalytics") and to no
// server. Only the members the app calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    /**
     * Held in memory, so each process starts enabled; Firebase keeps this setting across app
     * launches.
     */
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        // The context is ignored.
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Log.d(TAG, "Event " + name + " " + params);
        }
    }

    public void setUserProperty(String name, String value) {
        if (collectionEnabled) {
            Log.d(TAG, "User property " + name + " = " + value);
        }
    }

    public void setUserId(String id) {
        if (collectionEnabled) {
            Log.d(TAG, "User id " + id);
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
