/*
 * Gson model of a forum post: each field is filled from the JSON key in its @SerializedName, and
 * @Expose keeps the field when Gson is set to skip unmarked fields. With getters only, an instance
 * is read-only once parsed.
 */
package com.rallalia.struqtur.modelclass.postnote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One internal forum post.
 */
public class ClsDocuments {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("head")
    @Expose
    private String head;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * The author's name.
     */
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("created")
    @Expose
    private String created;
    /**
     * This is text while id is an int, and a key missing from the JSON leaves it null.
     */
    @SerializedName("projectId")
    @Expose
    private String projectId;

    public int getId() {
        return id;
    }

    public String getHead() {
        return head;
    }

    public String getText() {
        return text;
    }

    public String getUser() {
        return user;
    }

    public String getCreated() {
        return created;
    }

    public String getProjectId() {
        return projectId;
    }
}
