/*
 * Gson model of one subcontractor with three string fields and getters only, so it is read-only
 * once parsed.
 */
package com.rallalia.struqtur.modelclass.subcontract;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subcontractor of this company; approvedByCompanyId is empty until approved.
 */
public class Result {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as text, so it stays exactly as sent.
     */
    @SerializedName("orgNr")
    @Expose
    private String orgNr;
    @SerializedName("approvedByCompanyId")
    @Expose
    private String approvedByCompanyId;

    public String getName() {
        return name;
    }

    public String getOrgNr() {
        return orgNr;
    }

    public String getApprovedByCompanyId() {
        return approvedByCompanyId;
    }
}
