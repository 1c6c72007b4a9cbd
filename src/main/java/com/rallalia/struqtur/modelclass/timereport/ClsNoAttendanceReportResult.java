package com.rallalia.struqtur.modelclass.timereport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's own open attendance report; the app also caches it as JSON and hands it to the
 * clock-out reminder.
 */
public class ClsNoAttendanceReportResult implements Serializable {

    /**
     * Serializable for Java serialization. Gson ignores that interface and goes by the
     * annotations.
     */
    @SerializedName("attendanceId")
    @Expose
    private String attendanceId;
    /**
     * The project id.
     */
    @SerializedName("project")
    @Expose
    private String project;
    /**
     * The server's text; nothing here parses it into a time.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;

    public String getAttendanceId() {
        return attendanceId;
    }

    public String getProject() {
        return project;
    }

    public String getStartTime() {
        return startTime;
    }
}
