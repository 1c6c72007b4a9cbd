/*
 * Callback with two methods, one receiving an AttestTimeReportModel and one an AttestTimeModel; an
 * implementer must provide both.
 */
package com.rallalia.struqtur.custominterface;

import com.rallalia.struqtur.modelclass.timereport.attesttime.AttestTimeModel;
import com.rallalia.struqtur.modelclass.timereport.attesttime.AttestTimeReportModel;

public interface UpdateAttestCallable {
    void onReportValueUpdate(AttestTimeReportModel attestTimeReportModel);
    void onValueUpdate(AttestTimeModel attestTimeModel);
}
