/*
 * Pairs one ReportID6 under key "report" with one RealUserID6 under key "realUser" from the same
 * JSON object. Either one stays null when its key is missing or null.
 */
package com.rallalia.struqtur.modelclass.freeuser.notclosedreportid6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultID6 {
    @SerializedName("report")
    @Expose
    private ReportID6 report;
    @SerializedName("realUser")
    @Expose
    private RealUserID6 realUser;

    public ReportID6 getReport() {
        return report;
    }

    public void setReport(ReportID6 report) {
        this.report = report;
    }

    public RealUserID6 getRealUser() {
        return realUser;
    }

    public void setRealUser(RealUserID6 realUser) {
        this.realUser = realUser;
    }
}
