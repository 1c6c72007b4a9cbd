/*
 * Keeps an in-memory list of the app's live activities by registering itself for application-wide
 * lifecycle callbacks in its constructor. A create callback inserts a new entry at the front of
 * the list, so index 0 is the most recently created activity. Start, resume, pause and stop
 * callbacks look the entry up by activity instance and overwrite its state string, and destroy
 * removes it. The public queries first check for an empty list and return a neutral value (0, -1,
 * null or false) before delegating to StateList. Entries hold a reference to their activity, which
 * finishActivity uses to close matching screens.
 */
package com.rallalia.struqtur.activitytracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLifeCycleTracker implements Application.ActivityLifecycleCallbacks, State {
    private Application application = null;
    private StateList stateList = null;

    public ActivityLifeCycleTracker(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        stateList = new StateList();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Inserting at position 0 keeps the newest first: after A and then B are created the list
        // is [B, A], so getTopActivity returns B and getLastActivity returns A.
        stateList.add(0, createClass(activity, CREATED, true));
        showLog();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        updateClassState(activity, START);
        showLog();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        updateClassState(activity, RESUME);
        showLog();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        updateClassState(activity, PAUSE);
        showLog();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        updateClassState(activity, STOP);
        showLog();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // get(activity) returns null for an activity it does not hold, and StateList.remove(Class)
        // ignores null, so destroying an untracked activity leaves the list unchanged.
        stateList.remove(stateList.get(activity));
        showLog();
    }

    /**
     * create class and pass
     * 1 activity
     * 2 activity state
     * 3 foreground or not
     **/
    private Class createClass(Activity activity, String activityState, boolean isForGround) {
        Class aClass = new Class();
        aClass.setActivity(activity);
        aClass.setActivityState(activityState);
        // The simple class name is stored as the entry's name; StateList's lookup by activity
        // compares it with the activity's simple name, so both must be derived the same way.
        aClass.setActivtyName(activity.getClass().getSimpleName());
        aClass.setForGround(isForGround);
        return aClass;
    }

    /**
     * update critical information
     * 1 activity state
     **/
    private void updateClassState(Activity activity, String activityState) {
        // Looks the entry up by instance identity, changes its state in place, then writes the
        // same object back through update.
        Class aClass = stateList.get(activity);
        aClass.setActivityState(activityState);
        stateList.update(aClass);
    }

//=====================================================================================================================

    /**
     * total number of activity open in background
     * in this case state is pause or stop
     **/
    public int totalNumberOfActivityCurrentlyInBackGround() {
        if (isStackEmpty()) return 0;
        return stateList.totalBackgroundActivity();
    }

    /**
     * Returns the index of the entry matching aClass's activity and name, with 0 as the newest, or
     * -1 when the list is empty or has no match.
     */
    public int getPosition(Class aClass) {
        if (isStackEmpty()) return -1;
        return stateList.getPosition(aClass);
    }

    public Class getTopActivity() {
        if (isStackEmpty()) return null;
        return stateList.getTopActivity();
    }

    /**
     * Index 1 is the activity created just before the top one; null when fewer than two are
     * tracked.
     */
    public Class getSecondActivity() {
        if (isStackEmpty()) return null;
        return stateList.getSecondActivity();
    }

    public Class getLastActivity() {
        if (isStackEmpty()) return null;
        return stateList.getLastActivity();
    }

    /**
     * Hands out the live list rather than a copy, and null instead of an empty list when nothing
     * is tracked.
     */
    public StateList getActivityStateList() {
        if (isStackEmpty()) return null;
        return stateList;
    }

    /**
     * Matches the exact simple class name; when several instances exist, the newest entry is
     * returned.
     */
    public Class get(String name) {
        if (isStackEmpty()) return null;
        return stateList.get(name);
    }

    public boolean contain(String activityName) {
        if (isStackEmpty()) return false;
        return stateList.containActivity(activityName);
    }

    public boolean isApplicationOpen() {
        if (isStackEmpty()) return false;
        return stateList.isApplcationOpen();
    }

    private boolean isStackEmpty() {
        // A null list and an empty list are treated alike, which every public query relies on for
        // its early return.
        return (stateList == null || stateList.size() < 1);
    }


//=====================================================================================================================

    private void showLog() {
        if (isStackEmpty()) {
            return;
        }
    }

    /**
     * finish the activity when activity name like name
     **/
    public void finishActivity(String name) {
        if (stateList == null || stateList.size() < 1) {
            return;
        }
        // Matching is by substring, so finishActivity("Main") finishes both MainActivity and
        // DomainActivity. finish() only requests the close; each entry stays until
        // onActivityDestroyed runs later, so the list does not change during this loop.
        for (Class acclass : stateList) {
            if (acclass.getActivtyName().contains(name)) {
                acclass.getActivity().finish();
            }
        }
    }
}
