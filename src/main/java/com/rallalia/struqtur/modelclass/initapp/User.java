/*
 * Gson fills id, type and username. The Java field is spelled usename, but @SerializedName binds
 * it to the "username" key. Renaming the field therefore keeps parsing intact, while changing the
 * annotation does not.
 */
package com.rallalia.struqtur.modelclass.initapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user. type is "1", "2" or "3" (3 has the most rights).
 */
public class User {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * type is a string, so compare it as text, not as a number.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("username")
    private String usename;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUsename() {
        return usename;
    }
}
