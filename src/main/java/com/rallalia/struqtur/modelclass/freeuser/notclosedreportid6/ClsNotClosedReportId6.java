/*
 * Gson fills success, msg and the ResultID6 list, and getters alone expose them. A missing
 * "result" key leaves the list null.
 */
package com.rallalia.struqtur.modelclass.freeuser.notclosedreportid6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetNotClosedAttendanceReportsId06ForProject, the collection list of a project.
 */
public class ClsNotClosedReportId6 {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * One ResultID6 per entry of the "result" array.
     */
    @SerializedName("result")
    @Expose
    private List<ResultID6> result;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultID6> getResult() {
        return result;
    }
}
