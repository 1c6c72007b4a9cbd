/*
 * A mutable holder with one getter and one setter per field and no checks: every field starts
 * null, and any value, null or empty included, is stored as given.
 */
package com.rallalia.struqtur.modelclass;

/**
 * A new user to create (POST /CreateUser).
 */
public class ClsContact {

    private String firstName;
    private String lastName;
    private String email;
    /**
     * Free text; no set of allowed values is checked here.
     */
    private String type;
    /**
     * mobileNo and phone are separate fields, and each stays null unless it is set.
     */
    private String mobileNo;
    /**
     * A String, so any separators or leading zeros are kept exactly as set.
     */
    private String personalNumber;
    private String phone;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
