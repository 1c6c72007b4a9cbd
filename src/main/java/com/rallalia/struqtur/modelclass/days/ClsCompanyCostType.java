/*
 * Holds only the id of a day's company cost type. It has no setter, so Gson fills it, and it
 * implements Serializable for Java serialization.
 */
package com.rallalia.struqtur.modelclass.days;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The company cost type of a day ("costType").
 */
public class ClsCompanyCostType implements Serializable {

    @Expose
    @SerializedName("companyCostTypeId")
    private String companyCostTypeId;

    public String getCompanyCostTypeId() {
        return companyCostTypeId;
    }
}
