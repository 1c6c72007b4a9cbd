/*
 * Binds one JSON report object to fields through Gson, each under the key in its @SerializedName,
 * with every field marked @Expose. Keys declared as Object keep whatever value Gson finds, so
 * callers must check the runtime type before casting what those getters return. Apart from plain
 * getters and setters there is no logic. Its keys match ReportID6, but here userId is Object and
 * freeUserId is String, the reverse of that class.
 */
package com.rallalia.struqtur.modelclass.freeuser.notclosedreport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Report {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("companyOrgNr")
    @Expose
    private String companyOrgNr;
    /**
     * Gson fills an Object field with null for JSON null, a String for a string, a Double for any
     * number, a Boolean, or a map or list for nested JSON. That holds for every Object field in
     * this class.
     */
    @SerializedName("correctionType")
    @Expose
    private Object correctionType;
    /**
     * The timestamp is kept as the raw JSON text; nothing here parses it or applies a time zone.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("projectId")
    @Expose
    private String projectId;
    @SerializedName("userId")
    @Expose
    private Object userId;
    /**
     * This field is typed String, whereas userId above is Object; ReportID6 swaps the two.
     */
    @SerializedName("freeUserId")
    @Expose
    private String freeUserId;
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
     * The value is stored as received; this class does not check it against a fixed set of values.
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
     * A JSON number here arrives as a Double, so 59.3 becomes Double 59.3. A quoted value arrives
     * as a String, so a direct cast to Double fails for it. longitude behaves the same way.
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

    /**
     * Returns the raw parsed value, which may be null or any of the runtime types Gson produces
     * for an Object field.
     */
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

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public String getFreeUserId() {
        return freeUserId;
    }

    public void setFreeUserId(String freeUserId) {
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
