/*
 * Holds the header part of an EDI order record as Gson maps it from JSON: every field is a String
 * bound to the key named in its @SerializedName, and the accessors copy values in and out without
 * validation. EdiOrder pairs one such header with its list of EdiRow lines. Implementing
 * Serializable lets the header travel with that order through Java serialization.
 */
package com.rallalia.struqtur.modelclass.ediproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EdiHead implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The created value is kept as the raw text received; no date parsing happens here, so any
     * ordering or comparison by time must parse it first.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("companyId")
    @Expose
    private String companyId;
    @SerializedName("companyEdiId")
    @Expose
    private String companyEdiId;
    @SerializedName("projectId")
    @Expose
    private String projectId;
    /**
     * savedToProject is a String, not a boolean, so whatever the JSON carries, such as "1", "true"
     * or a number that Gson's string adapter turns into its text, is kept verbatim and must be
     * interpreted by the reader.
     */
    @SerializedName("savedToProject")
    @Expose
    private String savedToProject;
    @SerializedName("ident")
    @Expose
    private String ident;
    /**
     * Buyer and seller order response numbers use separate keys; a key missing from the JSON
     * leaves its field null rather than empty.
     */
    @SerializedName("buyerOrderResponseNumber")
    @Expose
    private String buyerOrderResponseNumber;
    @SerializedName("sellerOrderResponseNumber")
    @Expose
    private String sellerOrderResponseNumber;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("supplierFolderName")
    @Expose
    private String supplierFolderName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyEdiId() {
        return companyEdiId;
    }

    public void setCompanyEdiId(String companyEdiId) {
        this.companyEdiId = companyEdiId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getSavedToProject() {
        return savedToProject;
    }

    public void setSavedToProject(String savedToProject) {
        this.savedToProject = savedToProject;
    }

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public String getBuyerOrderResponseNumber() {
        return buyerOrderResponseNumber;
    }

    public void setBuyerOrderResponseNumber(String buyerOrderResponseNumber) {
        this.buyerOrderResponseNumber = buyerOrderResponseNumber;
    }

    public String getSellerOrderResponseNumber() {
        return sellerOrderResponseNumber;
    }

    public void setSellerOrderResponseNumber(String sellerOrderResponseNumber) {
        this.sellerOrderResponseNumber = sellerOrderResponseNumber;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getSupplierFolderName() {
        return supplierFolderName;
    }

    public void setSupplierFolderName(String supplierFolderName) {
        this.supplierFolderName = supplierFolderName;
    }
}
