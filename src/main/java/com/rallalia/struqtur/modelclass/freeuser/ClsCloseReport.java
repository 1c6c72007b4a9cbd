/*
 * Plain getters and setters carry the values that close an attendance report, with no checks.
 * Fields not set stay null, and location stays false. Setting location does not fill latitude or
 * longitude, so the caller must set the coordinates separately before sending.
 */
package com.rallalia.struqtur.modelclass.freeuser;

/**
 * Stamps out an open attendance report (PostAttendanceReport with a stopTime).
 */
public class ClsCloseReport {

    private String attendanceId;
    private String stopTime;
    /**
     * When true, latitude and longitude are sent as well.
     */
    private boolean location;
    /**
     * Coordinates are held as strings, so their text format is whatever the caller supplies.
     */
    private String latitude;
    private String longitude;

    public String getAttendanceId() {
        return attendanceId;
    }

    public void setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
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
