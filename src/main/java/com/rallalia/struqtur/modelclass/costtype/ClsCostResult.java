/*
 * One cost type, with its id, name and percentage all as strings. It has no setters, so Gson fills
 * it.
 */
package com.rallalia.struqtur.modelclass.costtype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClsCostResult implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Kept as text: callers must parse it before any arithmetic, and it is null when the key is
     * missing.
     */
    @Expose
    @SerializedName("procent")
    private String procent;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProcent() {
        return procent;
    }
}
