/*
 * Holds the data part of an attendance entry: the nested project, a contact, and lists of
 * pictures, documents and comments. ClsAttandanceResult.getProjectResult reads the project and the
 * three lists; the contact is only reachable through its getter.
 */
package com.rallalia.struqtur.modelclass.attandanceproject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rallalia.struqtur.modelclass.projectresponse.ClsDocuments;
import com.rallalia.struqtur.modelclass.projectresponse.ClsPictures;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectComment;

import java.util.List;

public class Data {

    @Expose
    @SerializedName("project")
    private Project project;

    @Expose
    @SerializedName("establishmentContact")
    private EstablishmentContact establishmentContact;

    @SerializedName("pictures")
    private List<ClsPictures> picturesList = null;
    @SerializedName("documents")
    private List<ClsDocuments> documentsList = null;
    @SerializedName("comments")
    private List<ClsProjectComment> commentList = null;

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public EstablishmentContact getEstablishmentContact() {
        return establishmentContact;
    }

    public void setEstablishmentContact(EstablishmentContact establishmentContact) {
        this.establishmentContact = establishmentContact;
    }

    public List<ClsPictures> getPicturesList() {
        return picturesList;
    }

    public void setPicturesList(List<ClsPictures> picturesList) {
        this.picturesList = picturesList;
    }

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
}
