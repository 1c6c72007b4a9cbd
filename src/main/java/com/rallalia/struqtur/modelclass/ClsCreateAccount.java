/*
 * A mutable holder with one getter and one setter per field and no checks: every field starts
 * null, and any value, null or empty included, is stored as given.
 */
package com.rallalia.struqtur.modelclass;

/**
 * Input of the company sign-up form (POST /CreateAccount).
 */
public class ClsCreateAccount {

    private String companyName;
    /**
     * A String, so leading zeros or dashes in the number are kept as typed.
     */
    private String organizationNumber;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    /**
     * Stored as given, with no length or format rule applied here.
     */
    private String password;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOrganizationNumber() {
        return organizationNumber;
    }

    public void setOrganizationNumber(String organizationNumber) {
        this.organizationNumber = organizationNumber;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
