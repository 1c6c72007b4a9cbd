package com.rallalia.struqtur.modelclass.outsourcers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetOutsourcers (and of ApproveOutsourcer, where only success and msg are read).
 */
public class ClsBestallareResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Null whenever "result" is missing, so check it before iterating.
     */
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
