package com.rallalia.struqtur.modelclass.activitylog;

/**
 * One time-clock event ("start", "paus" or "stopp") of a project, stored in the log table.
 * Logs sort by their time.
 */
public class ClsLog implements Comparable<ClsLog> {

    /**
     * Null until the log is stored.
     */
    private Long id;
    private String projectId;
    private String projectName;
    /**
     * One of "start", "paus" or "stopp", spelled as stored, so compare exactly.
     */
    private String activity;
    /**
     * Time of the event in milliseconds.
     */
    private long startTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Orders by startTime only, so two logs at the same millisecond compare equal even when their
     * projects differ. A sorted set would keep only one of them. Long.compare avoids the overflow
     * that subtracting, for example, Long.MIN_VALUE and 1 would cause.
     */
    @Override
    public int compareTo(ClsLog other) {
        return Long.compare(startTime, other.startTime);
    }
}
