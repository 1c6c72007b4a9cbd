/*
 * Holds one tracked activity: the instance, its simple class name, the latest lifecycle state
 * string and a foreground flag. StateList matches entries on the instance and the name together,
 * so both are set before an entry is added.
 */
package com.rallalia.struqtur.activitytracker;

import android.app.Activity;

public class Class {
    private Activity activity;
    private String activtyName;
    private String activityState;
    private boolean isForGround;

    public Activity getActivity() {
        return activity;
    }

    /*finish activity*/
    public void finishActivity() {
        // Does nothing when no activity has been set.
        if (activity != null) {
            activity.finish();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getActivtyName() {
        return activtyName;
    }

    public void setActivtyName(String activtyName) {
        this.activtyName = activtyName;
    }

    public String getActivityState() {
        return activityState;
    }

    public void setActivityState(String activityState) {
        this.activityState = activityState;
    }

    public boolean isForGround() {
        return isForGround;
    }

    public void setForGround(boolean forGround) {
        isForGround = forGround;
    }
}
