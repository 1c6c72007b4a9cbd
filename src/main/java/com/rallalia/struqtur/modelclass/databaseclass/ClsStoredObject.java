/*
 * Flattens rows from different local tables into one shape, so a single list can show them all.
 * type tells which table a row came from. Fields that a table lacks stay null, zero or false.
 */
package com.rallalia.struqtur.modelclass.databaseclass;

/**
 * One row of any local table as shown in the saved-data list. type is the upload type of its table
 * (0 image, 5 comment, 6 project comment, 7 project, 8 product, 9 edited product, 10 time report,
 * 17 document); firstObject marks the first row of a group.
 */
public class ClsStoredObject {

    private int type;
    /**
     * A long, so ids from tables that use int ids fit as well as those that use long ids.
     */
    private long id;
    private String projectId;
    /**
     * Set only for rows that carry a file path; null otherwise.
     */
    private String imagePath;
    private String comment;
    private String projectName;
    private String created;
    private int status;
    /**
     * Only a flag: whoever builds the list decides which row is first in its group and sets it.
     */
    private boolean firstObject;
    private String name;
    /**
     * qty, price, source and sourceId have setters only, so they can't be read back through this
     * class.
     */
    private String qty;
    private String price;
    private String source;
    private String sourceId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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

    public boolean isFirstObject() {
        return firstObject;
    }

    public void setFirstObject(boolean firstObject) {
        this.firstObject = firstObject;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
