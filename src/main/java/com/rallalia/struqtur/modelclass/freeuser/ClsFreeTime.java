/*
 * Plain getters and setters carry the values that open an attendance report for a free user, with
 * no checks and no Gson annotations. Unset strings stay null and location stays false. setLocation
 * does not touch latitude or longitude; the caller sets them separately.
 */
package com.rallalia.struqtur.modelclass.freeuser;

/**
 * Stamps a free user in on a project (PostAttendanceReport with a startTime).
 */
public class ClsFreeTime {

    /**
     * freeUserId and projectId together pick who is stamped in and on which project; both are kept
     * as given, not parsed.
     */
    private String freeUserId;
    private String projectId;
    /**
     * startTime is stored as the caller's text; no time format is checked here.
     */
    private String startTime;
    /**
     * When true, latitude and longitude are sent as well.
     */
    private boolean location;
    private String latitude;
    private String longitude;

    public String getFreeUserId() {
        return freeUserId;
    }

    public void setFreeUserId(String freeUserId) {
        this.freeUserId = freeUserId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
