/*
 * Gives the app one shared instance that creates a Google Analytics Tracker per Target on first
 * request and returns the cached one afterwards.
 */
package com.rallalia.struqtur.utility;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.rallalia.struqtur.StruqturApp;

import java.util.EnumMap;
import java.util.Map;

/**
 * Google Analytics trackers, one per target, each made on first use.
 */
public final class AnalyticsTrackers {

    public enum Target {
        APP
    }

    /**
     * The Google Analytics property the APP tracker reports to.
     */
    private static final String APP_TRACKING_ID = "UA-00000000-1";

    private static AnalyticsTrackers sInstance;

    private final Context context;
    private final Map<Target, Tracker> trackers = new EnumMap<>(Target.class);

    private AnalyticsTrackers(Context context) {
        this.context = context;
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (sInstance == null) {
            // Built once from StruqturApp.APPLICATION_CONTEXT, which must be set before the first
            // call; later calls reuse this instance and its context.
            sInstance = new AnalyticsTrackers(StruqturApp.APPLICATION_CONTEXT);
        }
        return sInstance;
    }

    /**
     * Synchronized so that two threads asking for the same target cannot each create a tracker and
     * store different ones.
     */
    public synchronized Tracker get(Target target) {
        Tracker tracker = trackers.get(target);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(context).newTracker(APP_TRACKING_ID);
            trackers.put(target, tracker);
        }
        return tracker;
    }
}
