/*
 * Gson model of one comment with getters and setters; Serializable lets it travel in Java
 * serialized data.
 */
package com.rallalia.struqtur.modelclass.projectresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A project comment or forum post; the id is the one the Comment/CompanyNoticeboard mutations take.
 */
public class Comment implements Serializable {

    /**
     * An int, so a missing id key reads as 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * The creation time is kept as the text sent, unparsed.
     */
    @SerializedName("created")
    @Expose
    private String created;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
