/*
 * Groups a list of ClsLog entries with the ClsProjectResult they belong to and a millisecond
 * total. The constructor starts the list empty, so getClsLogs is non-null until setClsLogs
 * replaces it.
 */
package com.rallalia.struqtur.modelclass.activitylog;

import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;

import java.util.ArrayList;

public class ClsProjectLog {
    private ArrayList<ClsLog> clsLogs;
    private ClsProjectResult clsProjectResult;
    /**
     * Defaults to 0 and is only changed by setTotalMilliseconds; nothing here derives it from the
     * logs.
     */
    private long totalMilliseconds;

    public ClsProjectLog() {
        clsLogs = new ArrayList<>();
    }

    public long getTotalMilliseconds() {
        return totalMilliseconds;
    }

    public void setTotalMilliseconds(long totalMilliseconds) {
        this.totalMilliseconds = totalMilliseconds;
    }

    public ClsProjectResult getClsProjectResult() {
        return clsProjectResult;
    }

    public void setClsProjectResult(ClsProjectResult clsProjectResult) {
        this.clsProjectResult = clsProjectResult;
    }

    public ArrayList<ClsLog> getClsLogs() {
        return clsLogs;
    }

    public void setClsLogs(ArrayList<ClsLog> clsLogs) {
        this.clsLogs = clsLogs;
    }
}
