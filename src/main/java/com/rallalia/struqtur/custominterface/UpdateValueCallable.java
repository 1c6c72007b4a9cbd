/*
 * Callback taking an AttestTimeReportModel alone, with no index, unlike UpdateAttestValues.
 */
package com.rallalia.struqtur.custominterface;

import com.rallalia.struqtur.modelclass.timereport.attesttime.AttestTimeReportModel;

public interface UpdateValueCallable {
    void onValueUpdate(AttestTimeReportModel attestTimeReportModel);
}
