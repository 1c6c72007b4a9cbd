/*
 * Holds four request strings behind setters alone, with no getters, so the values leave the object
 * only when Gson serializes it. The keys come from @SerializedName, and @Expose keeps each field
 * when Gson is set to skip fields without that annotation.
 */
package com.rallalia.struqtur.modelclass.errorobject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request values nested under "data" in an error report.
 */
public class CommonErrorData {

    @Expose
    @SerializedName("picture")
    private String picture;
    @Expose
    @SerializedName("projectId")
    private String projectId;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("created")
    private String created;

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
