package com.rallalia.struqtur.modelclass.costtype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetCostTypes, read back from the cache.
 */
public class ClsCostType {

    /**
     * Null if the cached JSON lacks "result", so check before iterating.
     */
    @Expose
    @SerializedName("result")
    private List<ClsCostResult> result;

    public List<ClsCostResult> getResult() {
        return result;
    }
}
