/*
 * Groups the detail parts of one project as Gson reads them from the "data" object of a project
 * entry: the project itself, two contacts, and lists of pictures, documents and comments, each
 * under the JSON key named in its @SerializedName. The accessors only read and write these fields.
 */
package com.rallalia.struqtur.modelclass.projectresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClsProjectData implements Serializable {

    /**
     * Every field starts as null and Gson leaves it null when its key is absent, so callers must
     * null-check each part; a missing list is null, not an empty list.
     */
    @SerializedName("project")
    private ClsProject clsProject = null;

    @SerializedName("establishmentContact")
    private ClsEstablishmentContact clsEstablishmentContact = null;

    @SerializedName("clientContact")
    private ClsClientContact clientContact = null;

    @SerializedName("pictures")
    private List<ClsPictures> picturesList = null;

    @SerializedName("documents")
    private List<ClsDocuments> documentsList = null;

    @SerializedName("comments")
    private List<ClsProjectComment> commentList = null;

    public List<ClsDocuments> getDocumentsList() {
        return documentsList;
    }

    public void setDocumentsList(List<ClsDocuments> documentsList) {
        this.documentsList = documentsList;
    }

    public List<ClsProjectComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<ClsProjectComment> commentList) {
        this.commentList = commentList;
    }

    public ClsProject getClsProject() {
        return clsProject;
    }

    public void setClsProject(ClsProject clsProject) {
        this.clsProject = clsProject;
    }

    public ClsEstablishmentContact getClsEstablishmentContact() {
        return clsEstablishmentContact;
    }

    public void setClsEstablishmentContact(ClsEstablishmentContact clsEstablishmentContact) {
        this.clsEstablishmentContact = clsEstablishmentContact;
    }

    public ClsClientContact getClientContact() {
        return clientContact;
    }

    public void setClientContact(ClsClientContact clientContact) {
        this.clientContact = clientContact;
    }

    public List<ClsPictures> getPicturesList() {
        return picturesList;
    }

    public void setPicturesList(List<ClsPictures> picturesList) {
        this.picturesList = picturesList;
    }
}
