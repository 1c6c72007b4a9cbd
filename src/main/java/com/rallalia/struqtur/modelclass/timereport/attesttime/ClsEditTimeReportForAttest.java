/*
 * Carries an editable time report during attestation: the fields of ClsEditTimeReport plus a
 * mileToInvoice value alongside hoursToInvoice. Values pass through their accessors unchanged,
 * except that getStartDate and getEndDate return "" instead of null. There is no parsing,
 * validation or ordering here. Text such as hours or mileage reaches callers exactly as it was
 * set, and an unset text field other than the two dates reads back as null.
 */
package com.rallalia.struqtur.modelclass.timereport.attesttime;

public class ClsEditTimeReportForAttest {

    /**
     * Package-private, as are overTime, isTimeStamp and isTimmer, so code in this package can
     * bypass the accessors. id is 0 until set.
     */
    long id;
    private String date;
    private String apiKey;
    private String userId;
    private String projectId;
    private String projectName;
    private String startDate;
    private String endDate;
    private String extra;
    private String hours;
    private String mile;
    /**
     * Held apart from mile, so the invoiced mileage can differ from the reported mileage; nothing
     * in this class derives one from the other.
     */
    private String mileToInvoice;
    private String privMile;
    private String doneWork;
    private String subsistenceHalfDay;
    private String subsistenceDay;
    private String subsistenceNight;
    private String userCostTypeId;
    private String userCostTypeName;
    private String todoId;
    private String toDoName;
    /**
     * Stays 0 when setCurrentStatus is never called.
     */
    private int currentStatus;
    private String created;
    /**
     * Held apart from hours in the same way; both are text, and neither is computed from the
     * other.
     */
    private String hoursToInvoice;
    String overTime;
    String isTimeStamp;
    /**
     * Starts false; read with isTimmer() and written with setTimmer().
     */
    boolean isTimmer;

    public String getMileToInvoice() {
        return mileToInvoice;
    }

    public void setMileToInvoice(String mileToInvoice) {
        this.mileToInvoice = mileToInvoice;
    }

    public String getHoursToInvoice() {
        return hoursToInvoice;
    }

    public void setHoursToInvoice(String hoursToInvoice) {
        this.hoursToInvoice = hoursToInvoice;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public boolean isTimmer() {
        return isTimmer;
    }

    public void setTimmer(boolean timmer) {
        isTimmer = timmer;
    }

    public String getIsTimeStamp() {
        return isTimeStamp;
    }

    public void setIsTimeStamp(String isTimeStamp) {
        this.isTimeStamp = isTimeStamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getUserCostTypeId() {
        return userCostTypeId;
    }

    public void setUserCostTypeId(String userCostTypeId) {
        this.userCostTypeId = userCostTypeId;
    }

    public String getUserCostTypeName() {
        return userCostTypeName;
    }

    public void setUserCostTypeName(String userCostTypeName) {
        this.userCostTypeName = userCostTypeName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Gives "" for a null start date, so callers can use string methods without a null check. For
     * example, setStartDate(null) followed by getStartDate() returns "".
     */
    public String getStartDate() {
        if (startDate == null) {
            return "";
        }
        else {
            return startDate;
        }
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Applies the same null-to-"" rule to the end date; the other text getters return null when
     * unset.
     */
    public String getEndDate() {
        if (endDate == null) {
            return "";
        }
        else {
            return endDate;
        }
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMile() {
        return mile;
    }

    public void setMile(String mile) {
        this.mile = mile;
    }

    public String getPrivMile() {
        return privMile;
    }

    public void setPrivMile(String privMile) {
        this.privMile = privMile;
    }

    public String getDoneWork() {
        return doneWork;
    }

    public void setDoneWork(String doneWork) {
        this.doneWork = doneWork;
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

    public String getToDoName() {
        return toDoName;
    }

    public void setToDoName(String toDoName) {
        this.toDoName = toDoName;
    }

    /**
     * Returns the creation text as stored; this class neither converts it nor compares reports by
     * it.
     */
    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
