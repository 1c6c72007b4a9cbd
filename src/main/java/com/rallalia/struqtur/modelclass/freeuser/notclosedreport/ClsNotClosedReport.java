/*
 * Gson fills success, msg and the report list, and getters alone expose them. A reply without
 * "result" gives a null list rather than an empty one, so check it before iterating.
 */
package com.rallalia.struqtur.modelclass.freeuser.notclosedreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetNotClosedAttendanceReportsForProject: who is stamped in on a project.
 */
public class ClsNotClosedReport {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Each ClsReport pairs one open report with its realUser.
     */
    @SerializedName("result")
    @Expose
    private List<ClsReport> result;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<ClsReport> getResult() {
        return result;
    }
}
