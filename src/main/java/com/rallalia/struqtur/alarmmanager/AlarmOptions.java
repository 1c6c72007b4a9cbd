/*
 * Holds the data an alarm carries from AlarmHelper to AlarmReceiver: a project name and an
 * attendance-report result. It is Serializable so Bundle.putSerializable can store it; a non-null
 * report must also be serializable.
 */
package com.rallalia.struqtur.alarmmanager;

import com.rallalia.struqtur.modelclass.timereport.ClsNoAttendanceReportResult;

import java.io.Serializable;

public class AlarmOptions implements Serializable {
    private String projectName;
    /**
     * Stays null unless set, and AlarmReceiver reads its start time without a null check, so it
     * must be set before scheduling.
     */
    private ClsNoAttendanceReportResult clsNoAttendanceReportResult = null;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public ClsNoAttendanceReportResult getClsNoAttendanceReportResult() {
        return clsNoAttendanceReportResult;
    }

    public void setClsNoAttendanceReportResult(ClsNoAttendanceReportResult noAttendance) {
        clsNoAttendanceReportResult = noAttendance;
    }
}
