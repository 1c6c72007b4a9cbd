/*
 * Gson fills success, msg and result, and the class has only getters, so values come only from
 * deserialization. A missing "result" key leaves the list null, not empty.
 */
package com.rallalia.struqtur.modelclass.freeuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetAttendanceFreeUsers.
 */
public class ClsFreeUserResponce {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Each element is a ClsFreeUser deserialized from one entry of the "result" array.
     */
    @SerializedName("result")
    @Expose
    private List<ClsFreeUser> result;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<ClsFreeUser> getResult() {
        return result;
    }
}
