/*
 * Gson model of the attendance reply: a wrapper holding the report list, plus a separate list of
 * project records. The reports sit one level down, under result.
 */
package com.rallalia.struqtur.modelclass.attendanceprojectresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of GetAttendanceReports: the user's attendance reports, plus projects they refer to.
 */
public class ClsAttendanceProjectResult {

    @SerializedName("result")
    @Expose
    private Result result;
    /**
     * Gson fills this from "extraProjects"; it stays null, not empty, when the key is missing.
     */
    @SerializedName("extraProjects")
    @Expose
    private ArrayList<ClsProjectResult> extraProjects;

    public Result getResult() {
        return result;
    }

    public ArrayList<ClsProjectResult> getExtraProjects() {
        return extraProjects;
    }

    /**
     * Wrapper object under "result". Readers reach the reports through
     * getResult().getAttendanceReports() and must null-check both steps, since a missing key
     * leaves either one null.
     */
    public static class Result {
        @SerializedName("attendanceReports")
        @Expose
        private List<AttendanceReport> attendanceReports;

        public List<AttendanceReport> getAttendanceReports() {
            return attendanceReports;
        }
    }
}
