/*
 * One project entry of a project list as Gson maps it, carrying identifiers, status text and the
 * nested ClsProjectData, plus two flags that start false. getProjectForDay reduces the entry to a
 * Project from the days package by copying selected fields, taking the id from the nested project.
 * ExternalId is a non-static inner holder of an id, a name and a source.
 */
package com.rallalia.struqtur.modelclass.projectresponse;

import com.google.gson.annotations.SerializedName;
import com.rallalia.struqtur.modelclass.days.Project;

import java.io.Serializable;

public class ClsProjectResult implements Serializable {

    @SerializedName("mark")
    private String mark = null;

    @SerializedName("madeBy")
    private String madeBy = null;

    @SerializedName("isId06")
    private String isId06 = null;
    @SerializedName("status")
    private String status;

    private boolean isSelected, isCopyFromTimeClock;

    @SerializedName("constructionSiteNumber")
    private String constructionSiteNumber = null;

    @SerializedName("data")
    private ClsProjectData clsProjectData = null;

    @SerializedName("id")
    private String id;

    @SerializedName("availableForTimeReport")
    private String availableForTimeReport = null;

    @SerializedName("trueId")
    private String trueId;

    public boolean isCopyFromTimeClock() {
        return isCopyFromTimeClock;
    }

    public void setCopyFromTimeClock(boolean copyFromTimeClock) {
        isCopyFromTimeClock = copyFromTimeClock;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public String getMadeBy() {
        return madeBy;
    }

    public void setMadeBy(String madeBy) {
        this.madeBy = madeBy;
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

    public ClsProjectData getClsProjectData() {
        return clsProjectData;
    }

    public void setClsProjectData(ClsProjectData clsProjectData) {
        this.clsProjectData = clsProjectData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvailableForTimeReport() {
        return availableForTimeReport;
    }

    public void setAvailableForTimeReport(String availableForTimeReport) {
        this.availableForTimeReport = availableForTimeReport;
    }

    /**
     * Throws NullPointerException if clsProjectData or its nested project is null, since both are
     * dereferenced without a check; String.valueOf turns the nested id into text whatever its
     * type, for example 17 into "17".
     */
    public Project getProjectForDay(){
        Project project = new Project();
        // Uses the nested project's id, not this entry's own id field; trueId is copied
        // separately.
        project.setId(String.valueOf(clsProjectData.getClsProject().getId()));
        project.setTrueId(trueId);
        project.setMark(mark);
        project.setStatus(status);
        project.setConstructionSiteNumber(constructionSiteNumber);
        return project;
    }


    /**
     * Non-static inner class, so creating one in Java needs an enclosing ClsProjectResult
     * instance; it carries plain id, name and source strings with no annotations.
     */
    public class ExternalId {
        private String id;
        private String name;
        private String source;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
