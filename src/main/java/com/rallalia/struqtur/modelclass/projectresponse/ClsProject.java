/*
 * Gson model of a project's core fields with getters and setters, so parsed values can be changed
 * in place. Serializable lets it be passed inside Java serialized data.
 */
package com.rallalia.struqtur.modelclass.projectresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "project" part of a project's "data" object.
 */
public class ClsProject implements Serializable {

    /**
     * The int id, separate from the string trueId; a missing id key leaves 0, not null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("trueId")
    @Expose
    private String trueId;
    @SerializedName("mark")
    @Expose
    private String mark;
    /**
     * A string, not a boolean, so compare its text rather than testing it as a flag.
     */
    @SerializedName("isId06")
    @Expose
    private String isId06;
    /**
     * Text, and null when its key is absent.
     */
    @SerializedName("constructionSiteNumber")
    @Expose
    private String constructionSiteNumber;
    /**
     * Start and end dates stay as the strings sent; nothing here parses them or checks that start
     * comes before end.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    /**
     * Null when the reply has no shortMessage key.
     */
    @SerializedName("shortMessage")
    @Expose
    private String shortMessage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getShortMessage() {
        return shortMessage;
    }

    public void setShortMessage(String shortMessage) {
        this.shortMessage = shortMessage;
    }
}
