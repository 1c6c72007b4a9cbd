package com.rallalia.struqtur.modelclass.projectresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One uploaded project document, from the "documents" list of a project's "data" object.
 */
public class ClsDocuments implements Serializable {

    /**
     * Shares its simple name with the postnote ClsDocuments, but this id is text, not an int.
     * Check which import is in use.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * File name including its extension.
     */
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("created")
    @Expose
    private String created;

    public String getId() {
        return id;
    }

    public String getFile() {
        return file;
    }

    public String getCreated() {
        return created;
    }
}
