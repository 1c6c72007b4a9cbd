/*
 * Maps a JSON attendance entry to fields and converts it into the general ClsProjectResult model.
 * getProjectResult copies the top-level id fields into a new result, then builds a ClsProjectData
 * from the nested data lists and a ClsProject from the nested project. The conversion reads data
 * and project without null checks and parses the project id as an int, so it needs a complete
 * entry.
 */
package com.rallalia.struqtur.modelclass.attandanceproject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProject;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectData;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;

public class ClsAttandanceResult {
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("trueId")
    private String trueId;

    @Expose
    @SerializedName("mark")
    private String mark;

    @Expose
    @SerializedName("isId06")
    private String isId06;

    @Expose
    @SerializedName("constructionSiteNumber")
    private String constructionSiteNumber;

    @Expose
    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrueId() {
        return trueId;
    }

    public void setTrueId(String trueId) {
        this.trueId = trueId;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getIsId06() {
        return isId06;
    }

    public void setIsId06(String isId06) {
        this.isId06 = isId06;
    }

    public String getConstructionSiteNumber() {
        return constructionSiteNumber;
    }

    public void setConstructionSiteNumber(String constructionSiteNumber) {
        this.constructionSiteNumber = constructionSiteNumber;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    // Converts this attendance result into the general project result model.
    public ClsProjectResult getProjectResult() {
        // Top-level string fields pass through unchanged; status is not carried over.
        ClsProjectResult clsProjectResult = new ClsProjectResult();
        clsProjectResult.setId(id);
        clsProjectResult.setIsId06(isId06);
        clsProjectResult.setMark(mark);
        clsProjectResult.setTrueId(trueId);
        clsProjectResult.setConstructionSiteNumber(constructionSiteNumber);

        // Throws NullPointerException in the steps below if the entry had no data key.
        com.rallalia.struqtur.modelclass.attandanceproject.Data attandanceResultModelData = getData();

        // Pictures, documents and comments are handed over as they are, so a key missing from the
        // JSON gives a null list in the result.
        ClsProjectData clsProjectData = new ClsProjectData();
        clsProjectResult.setClsProjectData(clsProjectData);

        clsProjectData.setCommentList(attandanceResultModelData.getCommentList());
        clsProjectData.setDocumentsList(attandanceResultModelData.getDocumentsList());
        clsProjectData.setPicturesList(attandanceResultModelData.getPicturesList());

        // Takes its fields from the nested project rather than the top-level fields; the
        // establishment contact is not carried over.
        ClsProject clsProject = new ClsProject();
        clsProjectData.setClsProject(clsProject);

        clsProject.setConstructionSiteNumber(attandanceResultModelData.getProject().getConstructionSiteNumber());
        // The project id arrives as a String and is parsed here, e.g. "42" becomes 42; a null,
        // empty or non-numeric id such as "A7" throws NumberFormatException, and a missing project
        // throws NullPointerException.
        clsProject.setId(Integer.parseInt(attandanceResultModelData.getProject().getId()));
        clsProject.setTrueId(attandanceResultModelData.getProject().getTrueId());
        clsProject.setMark(attandanceResultModelData.getProject().getMark());
        clsProject.setIsId06(attandanceResultModelData.getProject().getIsId06());

        return clsProjectResult;
    }
}
