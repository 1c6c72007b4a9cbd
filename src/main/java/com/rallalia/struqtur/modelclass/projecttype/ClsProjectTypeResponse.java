/*
 * Gson model wrapping the list of project types; getResult returns null when the reply has no
 * result key.
 */
package com.rallalia.struqtur.modelclass.projecttype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetProjectTypes (cached).
 */
public class ClsProjectTypeResponse {

    @SerializedName("result")
    @Expose
    private List<ClsProjectType> result;

    public List<ClsProjectType> getResult() {
        return result;
    }
}
