package com.rallalia.struqtur.modelclass.attandanceproject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getProject: a list holding the requested project.
 */
public class ClsAttandanceProjectResult {

    /**
     * A list even though one project is expected; it may be empty or null, so check it before
     * reading the first item.
     */
    @SerializedName("result")
    @Expose
    private List<ClsAttandanceResult> result;

    public List<ClsAttandanceResult> getResult() {
        return result;
    }
}
