package com.rallalia.struqtur.modelclass.attandanceproject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of PostAttendanceReport when stamping in; result is the new report's id.
 */
public class ClsPostStartTimeResult {

    /**
     * Null if the reply lacks "result"; the id comes as a string, not a number.
     */
    @SerializedName("result")
    @Expose
    private String result;

    public String getResult() {
        return result;
    }
}
