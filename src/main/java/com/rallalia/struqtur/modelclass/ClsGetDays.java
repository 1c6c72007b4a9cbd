/*
 * Request body for the days query: two date bounds and two id lists, all plain strings passed on
 * exactly as they were set.
 */
package com.rallalia.struqtur.modelclass;

/**
 * Query of POST /getDays: a date range and comma-separated user and project ids.
 */
public class ClsGetDays {

    private String from;
    private String to;
    /**
     * Several ids share one string, joined by commas, e.g. "12,15"; this class does no splitting
     * or checking of the ids.
     */
    private String userids;
    private String projectids;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getUserids() {
        return userids;
    }

    public void setUserids(String userids) {
        this.userids = userids;
    }

    public String getProjectids() {
        return projectids;
    }

    public void setProjectids(String projectids) {
        this.projectids = projectids;
    }
}
