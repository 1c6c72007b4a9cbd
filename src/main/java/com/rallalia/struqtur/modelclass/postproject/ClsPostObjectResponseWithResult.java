/*
 * Gson model of a reply status with getters only, so it is read-only once parsed.
 */
package com.rallalia.struqtur.modelclass.postproject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of PostProject.
 */
public class ClsPostObjectResponseWithResult {

    /**
     * Gson leaves a missing boolean false, so an absent key reads as false here and for success.
     */
    @SerializedName("isAut")
    @Expose
    private boolean isAut;
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Null, not empty, when the reply has no errors key.
     */
    @SerializedName("errors")
    @Expose
    private List<String> errors;

    public boolean getIsAut() {
        return isAut;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getErrors() {
        return errors;
    }
}
