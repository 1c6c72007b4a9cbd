/*
 * Holds a leave entry read from JSON with a smaller set of keys than Day, and converts it into a
 * Day flagged as leave. The accessors only read or replace fields, and getDay copies the shared
 * fields into a fresh Day.
 */
package com.rallalia.struqtur.modelclass.days;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rallalia.struqtur.utility.Utility;

import java.io.Serializable;

public class LeaveDay implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("projectId")
    private String projectId;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("doneWork")
    private String doneWork;
    @Expose
    @SerializedName("hours")
    private String hours;
    @Expose
    @SerializedName("mile")
    private String mile;
    @Expose
    @SerializedName("privMile")
    private String privMile;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("timeHour")
    private String timeHour;

    public LeaveDay() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDoneWork() {
        return doneWork;
    }

    public void setDoneWork(String doneWork) {
        this.doneWork = doneWork;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMile() {
        return mile;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public String getPrivMile() {
        return privMile;
    }

    public void setPrivMile(String privMile) {
        this.privMile = privMile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTimeHour() {
        return timeHour;
    }

    public void setTimeHour(String timeHour) {
        this.timeHour = timeHour;
    }

    public Day getDay() {
        Day day = new Day();
        day.setId(id);
        day.setCreated(created);
        day.setDoneWork(doneWork);
        day.setDate(date);
        day.setHours(hours);
        day.setUserId(userId);
        day.setProjectId(projectId);
        day.setTimeHour(timeHour);
        day.setMile(mile);
        day.setPrivMile(privMile);
        // Marks the copy so that code receiving a mixed list of Day objects can tell leave entries
        // from worked days through isLeaveDay.
        day.setLeaveDay(true);
        // LeaveDay has no project key, so the nested Project is looked up from projectId through
        // Utility.getProject instead of being read from JSON. The result is whatever that lookup
        // returns for the id, including when projectId is null.
        day.setProject(Utility.getProject(projectId));
        return day;
    }
}
