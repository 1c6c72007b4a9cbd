/*
 * Binds one JSON report object to fields through Gson, using the same keys as Report, each under
 * its @SerializedName and marked @Expose. userId is declared as String and freeUserId as Object,
 * the reverse of Report. Object fields keep whatever Gson parsed, so callers must check the type
 * before casting. Instances usually arrive as the report part of a ResultID6.
 */
package com.rallalia.struqtur.modelclass.freeuser.notclosedreportid6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportID6 {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("companyOrgNr")
    @Expose
    private String companyOrgNr;
    /**
     * When a field is declared as Object, Gson stores null, a String, a Double for any JSON
     * number, a Boolean, or a map or list for nested JSON. Every Object field below follows this
     * rule.
     */
    @SerializedName("correctionType")
    @Expose
    private Object correctionType;
    /**
     * The timestamp is held as unparsed JSON text, with no date conversion in this class.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("projectId")
    @Expose
    private String projectId;
    /**
     * This field is typed String here; Report declares the same key as Object.
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * This field is declared as Object, so a numeric JSON id arrives as a Double, for example 12
     * becomes 12.0. Read through String.valueOf, it gives "12.0" rather than "12".
     */
    @SerializedName("freeUserId")
    @Expose
    private Object freeUserId;
    @SerializedName("id06UserId")
    @Expose
    private Object id06UserId;
    @SerializedName("madeByUserId")
    @Expose
    private String madeByUserId;
    @SerializedName("companyId")
    @Expose
    private String companyId;
    @SerializedName("startOrStopTime")
    @Expose
    private Object startOrStopTime;
    /**
     * The value is stored as received, with no check against allowed values.
     */
    @SerializedName("startOrStop")
    @Expose
    private String startOrStop;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("startTimeId")
    @Expose
    private String startTimeId;
    @SerializedName("comment")
    @Expose
    private Object comment;
    @SerializedName("commentAboutUpdate")
    @Expose
    private Object commentAboutUpdate;
    @SerializedName("parentId")
    @Expose
    private Object parentId;
    @SerializedName("mode")
    @Expose
    private String mode;
    /**
     * A number arrives as a Double and a quoted number as a String, so a cast must match what the
     * JSON held. The same applies to longitude.
     */
    @SerializedName("latitude")
    @Expose
    private Object latitude;
    @SerializedName("longitude")
    @Expose
    private Object longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyOrgNr() {
        return companyOrgNr;
    }

    public void setCompanyOrgNr(String companyOrgNr) {
        this.companyOrgNr = companyOrgNr;
    }

    public Object getCorrectionType() {
        return correctionType;
    }

    public void setCorrectionType(Object correctionType) {
        this.correctionType = correctionType;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the raw Object that Gson parsed, which may be null.
     */
    public Object getFreeUserId() {
        return freeUserId;
    }

    public void setFreeUserId(Object freeUserId) {
        this.freeUserId = freeUserId;
    }

    public Object getId06UserId() {
        return id06UserId;
    }

    public void setId06UserId(Object id06UserId) {
        this.id06UserId = id06UserId;
    }

    public String getMadeByUserId() {
        return madeByUserId;
    }

    public void setMadeByUserId(String madeByUserId) {
        this.madeByUserId = madeByUserId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Object getStartOrStopTime() {
        return startOrStopTime;
    }

    public void setStartOrStopTime(Object startOrStopTime) {
        this.startOrStopTime = startOrStopTime;
    }

    public String getStartOrStop() {
        return startOrStop;
    }

    public void setStartOrStop(String startOrStop) {
        this.startOrStop = startOrStop;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeId() {
        return startTimeId;
    }

    public void setStartTimeId(String startTimeId) {
        this.startTimeId = startTimeId;
    }

    public Object getComment() {
        return comment;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public Object getCommentAboutUpdate() {
        return commentAboutUpdate;
    }

    public void setCommentAboutUpdate(Object commentAboutUpdate) {
        this.commentAboutUpdate = commentAboutUpdate;
    }

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }
}
