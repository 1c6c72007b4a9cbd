/*
 * Stores tracked activity entries in an ArrayList, newest first when filled by the tracker, and
 * adds lookups by activity instance or simple name. Two entries are treated as the same when they
 * refer to the same activity object and have equal names. The lookup loops stop at the first
 * match, so when there are duplicates the lowest index wins.
 */
package com.rallalia.struqtur.activitytracker;

import android.app.Activity;

import java.util.ArrayList;

public class StateList extends ArrayList<Class> {

    /**
     * Declaring remove(Class) makes calls with a Class argument pick this overload over
     * ArrayList.remove(Object); it returns nothing and removes at most one entry.
     */
    public void remove(Class aClass) {
        if (aClass == null) return;
        for (int index = 0; index < size(); index++) {
            Class thisInfrmaton = get(index);
            if (aClass.getActivity() == thisInfrmaton.getActivity() &&
                    aClass.getActivtyName().equals(thisInfrmaton.getActivtyName())) {
                // Breaking right after the removal stops the loop from reading the elements that
                // have just shifted down.
                remove(index);
                break;
            }
        }
    }

    /**
     * Replaces the matched slot with aClass; when aClass is the object already stored, as on the
     * tracker's update path, the contents stay the same.
     */
    public void update(Class aClass) {
        if (aClass == null) return;
        for (int index = 0; index < size(); index++) {
            Class thisInfrmaton = get(index);
            if (aClass.getActivity() == thisInfrmaton.getActivity() &&
                    aClass.getActivtyName().equals(thisInfrmaton.getActivtyName())) {
                set(index, aClass);
                break;
            }
        }
    }

    public Class get(Activity activity) {
        if (activity == null) return null;
        for (int index = 0; index < size(); index++) {
            Class thisInfrmaton = get(index);
            // Both the instance and its simple name must match, so an entry whose name was changed
            // after it was added is no longer found.
            if (activity == thisInfrmaton.getActivity() &&
                    activity.getClass().getSimpleName().equals(thisInfrmaton.getActivtyName())) {
                return thisInfrmaton;
            }
        }
        return null;
    }

    public Class get(String name) {
        if (name == null) return null;
        for (int index = 0; index < size(); index++) {
            Class thisInfrmaton = get(index);
            if (name.equals(thisInfrmaton.getActivtyName())) {
                return thisInfrmaton;
            }
        }
        return null;
    }

    public int totalBackgroundActivity() {
        int count = 0;
        for (int index = 0; index < size(); index++) {
            Class aClass = get(index);
            // Paused and stopped entries both count: with the states Resume, Pause and Stop the
            // result is 2.
            if (aClass.getActivityState().equals(State.PAUSE)
                    || aClass.getActivityState().equals(State.STOP)) {
                count++;
            }
        }
        return count;
    }

    public int getPosition(Class aClass) {
        if (aClass == null) return -1;
        int position = -1;
        for (int index = 0; index < size(); index++) {
            Class thisInfrmaton = get(index);
            if (aClass.getActivity() == thisInfrmaton.getActivity() &&
                    aClass.getActivtyName().equals(thisInfrmaton.getActivtyName())) {
                position = index;
                break;
            }
        }
        return position;
    }

    public Class getTopActivity() {
        if (size() < 1) return null;
        return get(0);
    }

    public Class getSecondActivity() {
        if (size() < 2) return null;
        return get(1);
    }

    public Class getLastActivity() {
        if (size() < 1) return null;
        return get(size() - 1);
    }

    public boolean isApplcationOpen() {
        /**
         * at least one activity is tracked
         * */
        return (size() >= 1);
    }


    /**
     * Names are compared exactly, and entries carrying the destroy label are excluded.
     */
    public boolean containActivity(String nameActivity) {
        for (int index = 0; index < size(); index++) {
            Class thisInfrmaton = get(index);
            if ((thisInfrmaton.getActivtyName().equals(nameActivity)) &&
                    (!thisInfrmaton.getActivityState().equals(State.DESTORY))) {
                return true;
            }
        }
        return false;
    }
}
