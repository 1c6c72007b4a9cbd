/*
 * Lifecycle state labels shared by the tracker, its entries and StateList's comparisons.
 */
package com.rallalia.struqtur.activitytracker;

/**
 * define the state for lifecycle
 **/
public interface State {
    String CREATED = "Created";
    String START = "Start";
    String RESUME = "Resume";
    String PAUSE = "Pause";
    String STOP = "Stop";
    String DESTORY = "Destory";
}
