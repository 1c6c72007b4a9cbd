/*
 * Holds one queued photo row: the local id, the path of the image on the device, its project, a
 * comment, a creation time, an upload status and an index. All values are set through setters.
 */
package com.rallalia.struqtur.modelclass.databaseclass;

/**
 * A project photo, queued in the image table until uploaded.
 */
public class ClsDatabseImage {

    private int id;
    /**
     * Path of the image on the device; this class does not check that the file exists.
     */
    private String imagePath;
    private String projectId;
    private String comment;
    private String created;
    private String projectName;
    /**
     * Upload state as a plain int; nothing here limits its values.
     */
    private int currentStatus;
    /**
     * Has a setter but no getter, so the index can be set but not read back through this class.
     */
    private int index;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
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

    public void setIndex(int index) {
        this.index = index;
    }
}
