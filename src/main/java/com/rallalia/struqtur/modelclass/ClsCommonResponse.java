package com.rallalia.struqtur.modelclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the generic GET/POST replies; the body itself is read from the raw response. The
 * "errors" list holds the server messages.
 */
public class ClsCommonResponse {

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
     * The field is filled from the JSON key "errors", and Gson leaves it null when the reply has
     * no such key.
     */
    @Expose
    @SerializedName("errors")
    private List<String> arrayList;

    public boolean isAut() {
        return isAut;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getArrayList() {
        return arrayList;
    }
}
