/*
 * Gson fills the report and its person from the "report" and "realUser" keys. Either is null when
 * absent from the reply. Only first and last name are mapped for the person.
 */
package com.rallalia.struqtur.modelclass.freeuser.notclosedreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An open attendance report and the person it belongs to.
 */
public class ClsReport {

    @SerializedName("report")
    @Expose
    private Report report;
    @SerializedName("realUser")
    @Expose
    private RealUser realUser;

    public Report getReport() {
        return report;
    }

    public RealUser getRealUser() {
        return realUser;
    }

    /**
     * Static nested, so Gson can create it without an enclosing ClsReport instance; a non-static
     * inner class would need one.
     */
    public static class RealUser {
        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("lastName")
        @Expose
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
