/*
 * Holds one queued project note row: the local id, the project's id and name, the note text, a
 * creation time and an upload status, plus the api key and user id to send with it.
 */
package com.rallalia.struqtur.modelclass.databaseclass;

/**
 * A project note, queued in the projectcomment table until uploaded.
 */
public class ClsProjectComment {

    /**
     * Row id in the local table; a long, matching the row ids that the Android SQLite API returns.
     */
    private long id;
    private String projectId;
    private String projectName;
    private String comment;
    private String created;
    /**
     * Upload state as a plain int; this class applies no range check to it.
     */
    private int status;
    /**
     * apiKey and userId have setters but no getters, so outside this class they are reachable only
     * through reflection.
     */
    private String apiKey;
    private String userId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
