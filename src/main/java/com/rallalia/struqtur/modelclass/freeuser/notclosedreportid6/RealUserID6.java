/*
 * Gson fills firstName and lastName from same-named keys. There are no setters, so values come
 * only from deserialization and are null when missing.
 */
package com.rallalia.struqtur.modelclass.freeuser.notclosedreportid6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The person an ID06 report belongs to.
 */
public class RealUserID6 {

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
