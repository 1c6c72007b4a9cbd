/*
 * Overloaded onTimeCopy callback: one form takes a project result with a copy position, a start
 * date as a long and an extra product string, and the other takes only a ClsProjectLog.
 */
package com.rallalia.struqtur.custominterface;

import com.rallalia.struqtur.modelclass.activitylog.ClsProjectLog;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;

public interface OnTimeCopy {
    void onTimeCopy(ClsProjectResult clsProjectResult, long copyPosition, long startCopyDate, String extraProduct);

    void onTimeCopy(ClsProjectLog clsProjectLog);
}
