/*
 * Callback receiving an AttestTimeReportModel together with an int index into some collection.
 */
package com.rallalia.struqtur.custominterface;

import com.rallalia.struqtur.modelclass.timereport.attesttime.AttestTimeReportModel;

public interface UpdateAttestValues {
    void onTimeReportUpdated(AttestTimeReportModel attestTimeReportModel, int index);
}
