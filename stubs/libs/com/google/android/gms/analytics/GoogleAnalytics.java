package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics), written from the app's
 * calls: sends nothing; it makes a Tracker for a tracking id and logs that it did.
 */
public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        Log.d("GoogleAnalytics", "tracker " + trackingId);
        return new Tracker(trackingId);
    }
}
