/*
 * Mutable bean with no serializer annotations. All values are set through setters, most are
 * strings stored without parsing or checks, and each field is null, 0, 0L or false until set.
 */
package com.rallalia.struqtur.modelclass.timereport;

/**
 * An edited leave day, sent to SetLeaveReport under "Days".
 */
public class ClsEditLeaveTimeReport {

    /**
     * A long, while projectId is a string.
     */
    private long id;
    private String projectId;
    private String projectName;
    /**
     * Free text, and nothing here fixes its format.
     */
    private String date;
    /**
     * Hours, mile and privMile are kept as text, so a caller adding them up must parse them and
     * handle empty text.
     */
    private String hours;
    private String mile;
    private String privMile;
    private String doneWork;
    private String created;
    /**
     * An int with no range check; it stays 0 until setCurrentStatus runs.
     */
    private int currentStatus;
    /**
     * A boolean that stays false until setTimmer is called.
     */
    private boolean timmer;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getDoneWork() {
        return doneWork;
    }

    public void setDoneWork(String doneWork) {
        this.doneWork = doneWork;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setTimmer(boolean timmer) {
        this.timmer = timmer;
    }
}
