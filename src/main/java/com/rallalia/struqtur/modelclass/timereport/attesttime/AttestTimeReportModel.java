/*
 * Describes one time report entry inside an attestation group, with every value except four
 * boolean flags held as text. Each getter returns exactly what its setter stored, so an unset
 * field reads back as null, including the start and stop times. The marked, expanded, attested and
 * paid flags start false and change only through their setters.
 */
package com.rallalia.struqtur.modelclass.timereport.attesttime;

public class AttestTimeReportModel {

    /**
     * The id is text here, while ClsEditTimeReportForAttest in the same package uses a long id, so
     * moving an id between the two needs a conversion.
     */
    private String id;
    private String date;
    private String userId;
    private String projectId;
    private String projectFullName;
    private String attester;
    /**
     * These per-entry flags are independent of the matching flags on AttestTimeModel; nothing here
     * keeps them in step, so a caller that changes one must update the other itself.
     */
    private boolean isAttested;
    private String h;
    private String hi;
    private String m;
    private String mi;
    private String workPerformed;
    private boolean isMarked;
    private boolean isExpanded;
    private boolean isPaid;
    private String extra;

    /**
     * Unlike the start and end date getters in the report classes, the getters for these two times
     * do no null-to-empty substitution and return null when unset.
     */
    private String startTime;
    private String stopTime;
    /**
     * Subsistence values are kept as text and are not parsed or checked here.
     */
    private String subsistenceHalfDay;
    private String subsistenceDay;
    private String subsistenceNight;
    /**
     * Only the id of the to-do is kept here; there is no name field next to it as in the edit
     * classes.
     */
    private String todoId;

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectFullName() {
        return projectFullName;
    }

    public void setProjectFullName(String projectFullName) {
        this.projectFullName = projectFullName;
    }

    public String getAttester() {
        return attester;
    }

    public void setAttester(String attester) {
        this.attester = attester;
    }

    public boolean isAttested() {
        return isAttested;
    }

    public void setAttested(boolean attested) {
        isAttested = attested;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getHi() {
        return hi;
    }

    public void setHi(String hi) {
        this.hi = hi;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getMi() {
        return mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public String getWorkPerformed() {
        return workPerformed;
    }

    public void setWorkPerformed(String workPerformed) {
        this.workPerformed = workPerformed;
    }

    public boolean isMarked() {
        return isMarked;
    }

    public void setMarked(boolean marked) {
        isMarked = marked;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getSubsistenceHalfDay() {
        return subsistenceHalfDay;
    }

    public void setSubsistenceHalfDay(String subsistenceHalfDay) {
        this.subsistenceHalfDay = subsistenceHalfDay;
    }

    public String getSubsistenceDay() {
        return subsistenceDay;
    }

    public void setSubsistenceDay(String subsistenceDay) {
        this.subsistenceDay = subsistenceDay;
    }

    public String getSubsistenceNight() {
        return subsistenceNight;
    }

    public void setSubsistenceNight(String subsistenceNight) {
        this.subsistenceNight = subsistenceNight;
    }

    public String getTodoId() {
        return todoId;
    }

    public void setTodoId(String todoId) {
        this.todoId = todoId;
    }
}
