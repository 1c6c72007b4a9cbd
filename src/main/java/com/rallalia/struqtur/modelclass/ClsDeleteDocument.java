/*
 * Plain holder of the two strings that name a document to delete: its file name and its project's
 * id, each null until its setter is called.
 */
package com.rallalia.struqtur.modelclass;

/**
 * Identifies an uploaded document to remove (POST /DeleteDocument).
 */
public class ClsDeleteDocument {

    private String fileName;
    private String projectId;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
