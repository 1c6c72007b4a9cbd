/*
 * Gson model of the days reply: the auth and success flags, a message and errors, the result
 * object, and a list of extra project records. Any key missing from the JSON leaves its field at
 * the Java default.
 */
package com.rallalia.struqtur.modelclass.days;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of getDays: the reported days and leave days, plus projects they refer to that are not in
 * the user's project list.
 */
public class ClsDaysResponse {

    /**
     * False also when the key is missing, so a reply without "isAut" reads like an expired
     * session.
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
     * Null, not empty, when the reply has no "errors" key.
     */
    @SerializedName("errors")
    @Expose
    private List<String> errors;
    /**
     * No nested Result exists here and none is imported, so this resolves to a type named Result
     * in this package.
     */
    @SerializedName("result")
    @Expose
    private Result result;
    /**
     * Gson fills this from "extraProjects"; it stays null when the key is missing.
     */
    @SerializedName("extraProjects")
    @Expose
    private ArrayList<ClsProjectResult> extraProjects;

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

    public Result getResult() {
        return result;
    }

    public ArrayList<ClsProjectResult> getExtraProjects() {
        return extraProjects;
    }
}
