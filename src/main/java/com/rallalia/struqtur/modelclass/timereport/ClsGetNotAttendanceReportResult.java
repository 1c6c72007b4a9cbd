package com.rallalia.struqtur.modelclass.timereport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GetNotClosedAttendanceReport; result is null when the user is not stamped in.
 */
public class ClsGetNotAttendanceReportResult {

    /**
     * Check for null before reading fields. Null, not an empty object, means not stamped in.
     */
    @SerializedName("result")
    @Expose
    private ClsNoAttendanceReportResult result;

    public ClsNoAttendanceReportResult getResult() {
        return result;
    }
}
