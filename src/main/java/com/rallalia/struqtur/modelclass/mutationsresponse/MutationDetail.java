/*
 * Gson fills one entry of a mutation's details. Only msg, errorsMsgs and mutationSucceeded have
 * getters, and isMutationSucceeded and getMutationSucceeded return the same field.
 */
package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The "mutationDetails" entry that every mutation built by
 * Utility.constructQueryAndExecuteMutation asks for.
 */
public class MutationDetail {

    @Expose
    private String argument;
    @Expose
    private String model;
    @Expose
    private String msg;
    /**
     * The list fields are null, not empty, when the reply omits them, so check them before
     * iterating.
     */
    @Expose
    private List<String> errorsMsgs;
    @Expose
    private List<String> warningMsgs;
    @Expose
    private List<String> successMsgs;
    @Expose
    private List<String> infoMsgs;
    /**
     * Primitive boolean, so a missing key reads as false.
     */
    @Expose
    private boolean mutationSucceeded;
    /**
     * With element type Object, Gson picks its default types, such as maps for JSON objects and
     * Double for numbers.
     */
    @Expose
    private List<Object> modelErrorsMsgs;
    @Expose
    private List<Object> modelWarningMsgs;
    @Expose
    private List<Object> modelSuccessMsgs;

    public String getMsg() {
        return msg;
    }

    public List<String> getErrorsMsgs() {
        return errorsMsgs;
    }

    public boolean isMutationSucceeded() {
        return mutationSucceeded;
    }

    public boolean getMutationSucceeded() {
        return mutationSucceeded;
    }
}
