package com.rallalia.struqtur.modelclass.initapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /InitApp, cached as the project settings. msg is shown to the user when set.
 */
public class ClsInitApp {

    /**
     * Read through isAut(). A missing key means false.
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
     * Null when the reply carries no "result", so check it before reading settings.
     */
    @Expose
    @SerializedName("result")
    private Result result;

    public boolean isAut() {
        return isAut;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Result getResult() {
        return result;
    }
}
