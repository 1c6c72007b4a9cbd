/*
 * One company cost type, an id with its name. It has no setters, so Gson fills it, and it
 * implements Serializable for Java serialization.
 */
package com.rallalia.struqtur.modelclass.companycosttype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClsCompanyCostResult implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
