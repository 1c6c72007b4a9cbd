/*
 * Pairs the success flag with an EdiResult, both filled by Gson. A missing key leaves success
 * false and result null.
 */
package com.rallalia.struqtur.modelclass.ediproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GetEDIProducts (cached).
 */
public class ClsEditProductsResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("result")
    @Expose
    private EdiResult result;

    public boolean getSuccess() {
        return success;
    }

    public EdiResult getResult() {
        return result;
    }
}
