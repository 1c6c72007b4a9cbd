package com.google.android.gms.analytics;

/**
 * Stand-in for Google Analytics' Tracker (play-services-analytics): a plain holder of the
 * tracking id it was made for by GoogleAnalytics.newTracker.
 */
public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }
}
