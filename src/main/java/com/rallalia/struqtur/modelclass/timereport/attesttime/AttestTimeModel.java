/*
 * Groups attestation data for one user: a name, a total, an attester, attested and paid flags, a
 * list of AttestTimeReportModel entries, and marked and expanded flags. The total is plain text
 * that is not computed from the list, so whoever fills the list must set the total separately.
 */
package com.rallalia.struqtur.modelclass.timereport.attesttime;

import java.util.ArrayList;

public class AttestTimeModel {

    private String fullName;
    private String userId;
    private String total;
    private String attester;
    private boolean isAttested;
    private boolean isPaid;
    private ArrayList<AttestTimeReportModel> attestTimeReports;
    private boolean isMarked;
    private boolean isExpanded;

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Stores its argument as the full name, whatever the parameter is called.
     */
    public void setFullName(String projectName) {
        this.fullName = projectName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAttester() {
        return attester;
    }

    public void setAttester(String attester) {
        this.attester = attester;
    }

    public boolean isAttested() {
        return isAttested;
    }

    public void setAttested(boolean attested) {
        isAttested = attested;
    }

    /**
     * Returns the stored list itself, and setAttestTimeReports keeps the caller's reference, so
     * edits made through either side show in both. The list is null until it is set.
     */
    public ArrayList<AttestTimeReportModel> getAttestTimeReports() {
        return attestTimeReports;
    }

    public void setAttestTimeReports(ArrayList<AttestTimeReportModel> attestTimeReports) {
        this.attestTimeReports = attestTimeReports;
    }

    public boolean isMarked() {
        return isMarked;
    }

    public void setMarked(boolean marked) {
        isMarked = marked;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
