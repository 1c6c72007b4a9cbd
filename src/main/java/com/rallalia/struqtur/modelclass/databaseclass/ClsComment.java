/*
 * Holds one forum post row: its local id, heading, text, creation time and upload status, all read
 * and written through plain getters and setters.
 */
package com.rallalia.struqtur.modelclass.databaseclass;

/**
 * An internal forum post, queued in the comment table until uploaded.
 */
public class ClsComment {

    /**
     * Row id in the local table; a long, matching the row ids that the Android SQLite API returns.
     */
    private long id;
    private String comment;
    private String heading;
    /**
     * Creation time kept as a string, in whatever format the writer used.
     */
    private String created;
    /**
     * Upload state as a plain int; this class applies no range check to it.
     */
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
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
}
