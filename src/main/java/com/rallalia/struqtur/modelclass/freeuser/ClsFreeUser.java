/*
 * Holds one free user record that Gson maps to and from JSON, plus a selection flag that is
 * outside that key mapping. getObjectString joins the non-null text fields into one string.
 * cloneObject builds a separate instance with the same values and the same selection state.
 */
package com.rallalia.struqtur.modelclass.freeuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rallalia.struqtur.utility.Utility;

import java.io.Serializable;

public class ClsFreeUser implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("personalNumber")
    private String personalNumber;
    @Expose
    @SerializedName("companyOrgNr")
    private String companyOrgNr;
    @Expose
    @SerializedName("subcontractorName")
    private String subcontractorName;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Appends id, firstName, lastName, personalNumber, companyOrgNr and subcontractorName in that
     * fixed order, with no separator, skipping each value Utility.isValueNull flags. For example,
     * id "7", firstName "Ann" and null for the rest give "7Ann". isSelected never takes part.
     */
    public String getObjectString() {
        String strObject = "";
        if (!Utility.isValueNull(id))
            strObject = strObject + id;
        if (!Utility.isValueNull(firstName))
            strObject = strObject + firstName;
        if (!Utility.isValueNull(lastName))
            strObject = strObject + lastName;
        if (!Utility.isValueNull(personalNumber))
            strObject = strObject + personalNumber;
        if (!Utility.isValueNull(companyOrgNr))
            strObject = strObject + companyOrgNr;
        if (!Utility.isValueNull(subcontractorName))
            strObject = strObject + subcontractorName;
        return strObject;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public String getCompanyOrgNr() {
        return companyOrgNr;
    }

    public void setCompanyOrgNr(String companyOrgNr) {
        this.companyOrgNr = companyOrgNr;
    }

    public String getSubcontractorName() {
        return subcontractorName;
    }

    public void setSubcontractorName(String subcontractorName) {
        this.subcontractorName = subcontractorName;
    }

    /**
     * Copies all seven fields, isSelected included, through the setters. Strings are immutable, so
     * sharing their references keeps later setter calls on either object from affecting the other.
     */
    public ClsFreeUser cloneObject() {
        ClsFreeUser freeuser = new ClsFreeUser();
        freeuser.setId(getId());
        freeuser.setFirstName(getFirstName());
        freeuser.setLastName(getLastName());
        freeuser.setSubcontractorName(getSubcontractorName());
        freeuser.setPersonalNumber(getPersonalNumber());
        freeuser.setSelected(isSelected());
        freeuser.setCompanyOrgNr(getCompanyOrgNr());

        return freeuser;
    }
}
