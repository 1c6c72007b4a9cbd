/*
 * Wraps the success flag and the list of company cost types, filled by Gson the same way from a
 * live reply or from cached JSON.
 */
package com.rallalia.struqtur.modelclass.companycosttype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getCompanyUserCostTypes, also read back from the cache.
 */
public class ClsCompanyCostTypeResponse {

    /**
     * False both when the server sends false and when the key is absent.
     */
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("result")
    private List<ClsCompanyCostResult> result;

    public boolean getSuccess() {
        return success;
    }

    public List<ClsCompanyCostResult> getResult() {
        return result;
    }
}
