/*
 * Holds one queued document row: the local id, the path of the file on the device, the project it
 * belongs to, a comment, a creation time and an upload status. All fields are plain and are set
 * through setters.
 */
package com.rallalia.struqtur.modelclass.databaseclass;

/**
 * A project document, queued in the document table until uploaded.
 */
public class ClsDatabseDocument {

    private int id;
    /**
     * Path of the file on the device; this class does not check that the file exists.
     */
    private String filePath;
    private String projectId;
    private String comment;
    private String created;
    /**
     * Copy of the project's name, stored with the row next to the project id.
     */
    private String projectName;
    /**
     * Upload state as a plain int; nothing here limits its values.
     */
    private int currentStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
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

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }
}
