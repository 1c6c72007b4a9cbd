package com.rallalia.struqtur.modelclass.projectresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the "comments" list of a project's "data" object: the comment and its author.
 */
public class ClsProjectComment implements Serializable {

    /**
     * The id and text sit in the nested Comment, with the author's name beside it. comment is null
     * when its key is missing.
     */
    @SerializedName("comment")
    @Expose
    private Comment comment;
    @SerializedName("userFullName")
    @Expose
    private String userFullName;

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }
}
