/*
 * Holds the project part of an attendance entry, all fields as Strings bound to the JSON keys in
 * their annotations. getProjectResult copies these into a ClsProject.
 */
package com.rallalia.struqtur.modelclass.attandanceproject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Project {

    /**
     * Stored as text here but parsed to an int by getProjectResult, so it must hold decimal digits
     * such as "42" for that conversion to work.
     */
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
}
