package com.rallalia.struqtur.modelclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to an upload or post call. isAut false means the session is no longer valid; errors lists
 * the server messages.
 */
public class ClsPostObjectResponse {

    /**
     * A reply without "isAut" parses as false, so it reads as an ended session.
     */
    @Expose
    @SerializedName("isAut")
    private boolean isAut;
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * Null when the reply has no "errors" key, so check before iterating.
     */
    @Expose
    @SerializedName("errors")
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
