/*
 * Holds one attendance record as it arrives in JSON. Gson binds each field to the key in its
 * @SerializedName, and the related project is nested as a ClsAttendanceProject under the "project"
 * key. Every other field is a String, so times, coordinates and ids reach callers unparsed, and
 * any conversion happens elsewhere. Getters and setters pass values straight through, except the
 * getters for startOrStopTime and comment, which return an empty string when Utility.isValueNull
 * reports the value. Being Serializable lets the whole record, nested project included, travel
 * through Java serialization.
 */
package com.rallalia.struqtur.modelclass.attendanceprojectresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rallalia.struqtur.utility.Utility;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes it and makes instances serialized earlier unreadable.
 */
public class AttendanceReport implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @SerializedName("project")
    private ClsAttendanceProject clsAttendanceProject;
    @Expose
    @SerializedName("companyOrgNr")
    private String companyOrgNr;
    @Expose
    @SerializedName("correctionType")
    private String correctionType;
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("projectId")
    private String projectId;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("freeUserId")
    private String freeUserId;
    @Expose
    @SerializedName("id06UserId")
    private String id06UserId;
    @Expose
    @SerializedName("madeByUserId")
    private String madeByUserId;
    @Expose
    @SerializedName("companyId")
    private String companyId;
    @Expose
    @SerializedName("startOrStopTime")
    private String startOrStopTime;
    @Expose
    @SerializedName("startOrStop")
    private String startOrStop;
    @Expose
    @SerializedName("startTime")
    private String startTime;
    @Expose
    @SerializedName("startTimeId")
    private String startTimeId;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("commentAboutUpdate")
    private String commentAboutUpdate;
    @Expose
    @SerializedName("parentId")
    private String parentId;
    @Expose
    @SerializedName("mode")
    private String mode;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;

    /**
     * Returns the nested project exactly as Gson filled it. It is null when the JSON had no
     * "project" key or when the field was excluded as noted at the field.
     */
    public ClsAttendanceProject getClsAttendanceProject() {
        return clsAttendanceProject;
    }

    public void setClsAttendanceProject(ClsAttendanceProject clsAttendanceProject) {
        this.clsAttendanceProject = clsAttendanceProject;
    }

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

    public String getCorrectionType() {
        return correctionType;
    }

    public void setCorrectionType(String correctionType) {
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

    public String getFreeUserId() {
        return freeUserId;
    }

    public void setFreeUserId(String freeUserId) {
        this.freeUserId = freeUserId;
    }

    public String getId06UserId() {
        return id06UserId;
    }

    public void setId06UserId(String id06UserId) {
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

    /**
     * Returns an empty string instead of the stored value whenever Utility.isValueNull reports
     * true for it. Callers can then display or concatenate the time without their own null check.
     */
    public String getStartOrStopTime() {
        if (Utility.isValueNull(startOrStopTime))
            return "";
        else
            return startOrStopTime;

    }

    /**
     * Stores the value unchanged, because substitution happens only in the getter. Gson writes
     * fields by reflection rather than through getters, so serialized output carries the raw
     * stored value, not the substituted one.
     */
    public void setStartOrStopTime(String startOrStopTime) {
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

    /**
     * Applies the same empty-string substitution as getStartOrStopTime, and also only on read.
     */
    public String getComment() {
        if (Utility.isValueNull(comment))
            return "";
        else
            return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Unlike getComment, this returns the raw field, so callers must expect null.
     */
    public String getCommentAboutUpdate() {
        return commentAboutUpdate;
    }

    public void setCommentAboutUpdate(String commentAboutUpdate) {
        this.commentAboutUpdate = commentAboutUpdate;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Latitude and longitude stay as text. Callers must parse them, and a missing key leaves null
     * rather than zero.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
