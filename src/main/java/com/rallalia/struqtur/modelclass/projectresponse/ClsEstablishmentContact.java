package com.rallalia.struqtur.modelclass.projectresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The establishment (site) contact of a project, "establishmentContact" in its "data" object.
 */
public class ClsEstablishmentContact implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("orderBuisnessName")
    @Expose
    private String orderBuisnessName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("cityCode")
    @Expose
    private String cityCode;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("mobilePhone")
    @Expose
    private String mobilePhone;
    @SerializedName("mail")
    @Expose
    private String mail;

    public String getName() {
        return name;
    }

    public String getOrderBuisnessName() {
        return orderBuisnessName;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getMail() {
        return mail;
    }
}
