/*
 * Holds the contact details of an attendance entry as Gson-bound fields with plain getters and
 * setters. Six fields are typed Object and two String, so the shape of the JSON decides the Java
 * type of most values.
 */
package com.rallalia.struqtur.modelclass.attandanceproject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EstablishmentContact {
    /**
     * Object-typed fields take Gson's generic form of whatever the JSON holds: a string stays
     * String, a number becomes Double (so a numeric phone 123 reads back as 123.0), an object
     * becomes a map and JSON null stays null. Callers must check the type before casting.
     */
    @Expose
    @SerializedName("name")
    private Object name;

    @Expose
    @SerializedName("address2")
    private Object address2;

    @Expose
    @SerializedName("phone")
    private Object phone;

    @Expose
    @SerializedName("mobilePhone")
    private Object mobilePhone;

    /**
     * Typed String, unlike its neighbours, so mail and cityCode are read as text.
     */
    @Expose
    @SerializedName("mail")
    private String mail;

    @Expose
    @SerializedName("address")
    private Object address;

    @Expose
    @SerializedName("cityCode")
    private String cityCode;

    @Expose
    @SerializedName("city")
    private Object city;

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getAddress2() {
        return address2;
    }

    public void setAddress2(Object address2) {
        this.address2 = address2;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public Object getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(Object mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }
}
