/*
 * Mutable holder for two string ids with no serializer annotations; both stay null until their
 * setters run, and nothing here checks them.
 */
package com.rallalia.struqtur.modelclass.product;

/**
 * Identifies a project product to remove through DeleteProjectProduct.
 */
public class ClsDeleteProduct {

    private String id;
    private String projectId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
