/*
 * Gson model of a person's first and last names with getters only. Serializable lets it travel
 * inside Java serialized data, and a missing key leaves its name null.
 */
package com.rallalia.struqtur.modelclass.timereport.attesttime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user who attested a day ("notarizedUser" of a day).
 */
public class NotarizedUser implements Serializable {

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
