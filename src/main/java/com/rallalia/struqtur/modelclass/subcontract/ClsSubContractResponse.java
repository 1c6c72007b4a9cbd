/*
 * Gson model of a status flag, a message and the subcontractor list, with getters only.
 */
package com.rallalia.struqtur.modelclass.subcontract;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetSubcontractors.
 */
public class ClsSubContractResponse {

    /**
     * A missing key leaves this false, and a missing result key leaves the list null.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("result")
    @Expose
    private List<Result> result;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<Result> getResult() {
        return result;
    }
}
