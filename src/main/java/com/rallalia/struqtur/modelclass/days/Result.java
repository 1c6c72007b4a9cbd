/*
 * Holds the top-level lists that Gson reads from one JSON object: days, leave days and extra
 * projects. Each starts as an empty list, so an absent key yields an empty list rather than null.
 */
package com.rallalia.struqtur.modelclass.days;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Result {

    @Expose
    @SerializedName("days")
    private List<Day> days = new ArrayList<>();
    /**
     * LeaveDay entries stay in their own list here; converting them with getDay is left to
     * callers.
     */
    @Expose
    @SerializedName("leaveDays")
    private List<LeaveDay> leaveDays = new ArrayList<>();
    /**
     * Elements are typed Object, so each arrives as whatever Gson makes of it, typically a map for
     * a JSON object.
     */
    @Expose
    @SerializedName("extraProjects")
    private List<Object> extraProjects = new ArrayList<>();

    public List<Day> getDays() {
        return days;
    }

    public void setDays(List<Day> days) {
        this.days = days;
    }

    public List<LeaveDay> getLeaveDays() {
        return leaveDays;
    }

    public void setLeaveDays(List<LeaveDay> leaveDays) {
        this.leaveDays = leaveDays;
    }

    public List<Object> getExtraProjects() {
        return extraProjects;
    }

    public void setExtraProjects(List<Object> extraProjects) {
        this.extraProjects = extraProjects;
    }

}
