package com.rallalia.struqtur.modelclass.outsourcers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A company that orders work from this company (an outsourcer); approvedByCompanyId is empty
 * until approved. The name and org number come from company when it is present.
 */
public class Result {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Empty until approved, or null if the key is absent, so test for both.
     */
    @SerializedName("approvedByCompanyId")
    @Expose
    private String approvedByCompanyId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("orgNr")
    @Expose
    private String orgNr;
    /**
     * Null when the reply has no company. The top-level name and orgNr then apply.
     */
    @SerializedName("company")
    @Expose
    private Company company;

    public String getId() {
        return id;
    }

    public String getApprovedByCompanyId() {
        return approvedByCompanyId;
    }

    public String getName() {
        return name;
    }

    public String getOrgNr() {
        return orgNr;
    }

    public Company getCompany() {
        return company;
    }

    /**
     * Static nested, so Gson can build it without an enclosing Result.
     */
    public static class Company {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("orgNr")
        @Expose
        private String orgNr;

        public String getName() {
            return name;
        }

        public String getOrgNr() {
            return orgNr;
        }
    }
}
