package com.rallalia.struqtur.modelclass.projectresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One uploaded project picture, from the "pictures" list of a project's "data" object.
 */
public class ClsPictures implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Numeric text; the image URL is built from it.
     */
    @SerializedName("projectId")
    @Expose
    private String projectId;
    /**
     * The stored file name of the picture.
     */
    @SerializedName("picture")
    @Expose
    private String picture;
    /**
     * Spelled commnet, but the annotation maps it to the "comment" key. Renaming the field does
     * not change parsing.
     */
    @SerializedName("comment")
    @Expose
    private String commnet;
    @SerializedName("created")
    @Expose
    private String created;
    /**
     * Text; nothing here turns it into a boolean.
     */
    @SerializedName("displayOnPrint")
    @Expose
    private String displayOnPrint;
    /**
     * Built by the adapters on first display, not sent by the server.
     */
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getPicture() {
        return picture;
    }

    public String getCommnet() {
        return commnet;
    }

    public void setCommnet(String commnet) {
        this.commnet = commnet;
    }

    public String getCreated() {
        return created;
    }

    public String getDisplayOnPrint() {
        return displayOnPrint;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
