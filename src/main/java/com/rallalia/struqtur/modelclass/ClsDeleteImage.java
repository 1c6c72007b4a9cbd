/*
 * Carries an image name and a project id as a plain mutable holder with no serialization
 * annotations; both fields stay null until set.
 */
package com.rallalia.struqtur.modelclass;

public class ClsDeleteImage {
    private String imageName;
    private String projectId;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
