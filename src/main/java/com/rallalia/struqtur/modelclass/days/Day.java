package com.rallalia.struqtur.modelclass.days;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rallalia.struqtur.modelclass.timereport.attesttime.NotarizedUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Day implements Serializable {
    /**
     * A JSON number arriving in one of these String fields is read by Gson as its text, so 7.5
     * becomes "7.5"; a missing key leaves the field null.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("updated")
    private String updated;
    @Expose
    @SerializedName("projectId")
    private String projectId;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("doneWork")
    private String doneWork;
    @Expose
    @SerializedName("startTime")
    private String startTime;
    @Expose
    @SerializedName("stopTime")
    private String stopTime;
    @Expose
    @SerializedName("hours")
    private String hours;
    @Expose
    @SerializedName("hoursToInvoice")
    private String hoursToInvoice;
    @Expose
    @SerializedName("hoursSavedByUser")
    private String hoursSavedByUser;
    @Expose
    @SerializedName("hoursToPayToUser")
    private String hoursToPayToUser;
    @Expose
    @SerializedName("mile")
    private String mile;
    @Expose
    @SerializedName("privMile")
    private String privMile;
    @Expose
    @SerializedName("mileToInvoice")
    private String mileToInvoice;
    @Expose
    @SerializedName("extra")
    private String extra;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("userType")
    private String userType;
    @Expose
    @SerializedName("timeHour")
    private String timeHour;
    @Expose
    @SerializedName("subsistenceNight")
    private String subsistenceNight;
    @Expose
    @SerializedName("subsistenceHalfDay")
    private String subsistenceHalfDay;
    @Expose
    @SerializedName("subsistenceDay")
    private String subsistenceDay;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON: null stays null, a string
     * becomes a String, a number becomes a Double (12 arrives as 12.0), and an object becomes a
     * map. Callers must test the type before casting.
     */
    @Expose
    @SerializedName("subsistenceNightInvoiceId")
    private Object subsistenceNightInvoiceId;
    @Expose
    @SerializedName("subsistenceHalfDayInvoiceId")
    private Object subsistenceHalfDayInvoiceId;
    @Expose
    @SerializedName("subsistenceDayInvoiceId")
    private Object subsistenceDayInvoiceId;
    @Expose
    @SerializedName("salary")
    private String salary;
    @Expose
    @SerializedName("costTypeId")
    private String costTypeId;
    @SerializedName("costType")
    ClsCompanyCostType clsCompanyCostType;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("notarized")
    private String notarized;
    @Expose
    @SerializedName("invoiceId")
    private String invoiceId;
    /**
     * Typed as Object like the subsistence invoice ids, while invoiceId is a String, so a numeric
     * payslip id arrives as a Double rather than as text.
     */
    @Expose
    @SerializedName("payslipId")
    private Object payslipId;
    @Expose
    @SerializedName("todos")
    private List<Todo> todos = new ArrayList<>();
    /**
     * This is the nested object from the "project" key, stored separately from projectId;
     * LeaveDay.getDay fills both.
     */
    @Expose
    @SerializedName("project")
    private Project project;
    @SerializedName("overtimeHardCoded")
    private String overtimeHardCoded;
    /**
     * Not bound to any annotated key; LeaveDay.getDay sets it true, and a Day made by the
     * constructor starts false.
     */
    private boolean isLeaveDay;
    /**
     * A primitive that defaults to 0.0 and is never derived from the hours strings in this class;
     * it holds only what setTotalHours last stored.
     */
    private double totalHours;
    @SerializedName("notarizedUser")
    NotarizedUser notarizedUser;

    public NotarizedUser getNotarizedUser() {
        return notarizedUser;
    }

    public void setNotarizedUser(NotarizedUser notarizedUser) {
        this.notarizedUser = notarizedUser;
    }

    public double getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(double totalHours) {
        this.totalHours = totalHours;
    }

    public ClsCompanyCostType getClsCompanyCostType() {
        return clsCompanyCostType;
    }

    public void setClsCompanyCostType(ClsCompanyCostType clsCompanyCostType) {
        this.clsCompanyCostType = clsCompanyCostType;
    }

    public boolean isLeaveDay() {
        return isLeaveDay;
    }

    public void setLeaveDay(boolean leaveDay) {
        isLeaveDay = leaveDay;
    }

    public String getOvertimeHardCoded() {
        return overtimeHardCoded;
    }

    public void setOvertimeHardCoded(String overtimeHardCoded) {
        this.overtimeHardCoded = overtimeHardCoded;
    }

    public Day() {
    }

    /**
     * Has no Gson annotation and no link to userId; nothing in this class derives one from the
     * other.
     */
    private String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDoneWork() {
        return doneWork;
    }

    public void setDoneWork(String doneWork) {
        this.doneWork = doneWork;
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

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getHoursToInvoice() {
        return hoursToInvoice;
    }

    public void setHoursToInvoice(String hoursToInvoice) {
        this.hoursToInvoice = hoursToInvoice;
    }

    public String getHoursSavedByUser() {
        return hoursSavedByUser;
    }

    public void setHoursSavedByUser(String hoursSavedByUser) {
        this.hoursSavedByUser = hoursSavedByUser;
    }

    public String getHoursToPayToUser() {
        return hoursToPayToUser;
    }

    public void setHoursToPayToUser(String hoursToPayToUser) {
        this.hoursToPayToUser = hoursToPayToUser;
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

    public String getMileToInvoice() {
        return mileToInvoice;
    }

    public void setMileToInvoice(String mileToInvoice) {
        this.mileToInvoice = mileToInvoice;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getTimeHour() {
        return timeHour;
    }

    public void setTimeHour(String timeHour) {
        this.timeHour = timeHour;
    }

    public String getSubsistenceNight() {
        return subsistenceNight;
    }

    public void setSubsistenceNight(String subsistenceNight) {
        this.subsistenceNight = subsistenceNight;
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

    /**
     * Returns the raw Object that Gson produced; see the field for the possible runtime types.
     */
    public Object getSubsistenceNightInvoiceId() {
        return subsistenceNightInvoiceId;
    }

    public void setSubsistenceNightInvoiceId(Object subsistenceNightInvoiceId) {
        this.subsistenceNightInvoiceId = subsistenceNightInvoiceId;
    }

    public Object getSubsistenceHalfDayInvoiceId() {
        return subsistenceHalfDayInvoiceId;
    }

    public void setSubsistenceHalfDayInvoiceId(Object subsistenceHalfDayInvoiceId) {
        this.subsistenceHalfDayInvoiceId = subsistenceHalfDayInvoiceId;
    }

    public Object getSubsistenceDayInvoiceId() {
        return subsistenceDayInvoiceId;
    }

    public void setSubsistenceDayInvoiceId(Object subsistenceDayInvoiceId) {
        this.subsistenceDayInvoiceId = subsistenceDayInvoiceId;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getCostTypeId() {
        return costTypeId;
    }

    public void setCostTypeId(String costTypeId) {
        this.costTypeId = costTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNotarized() {
        return notarized;
    }

    public void setNotarized(String notarized) {
        this.notarized = notarized;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public Object getPayslipId() {
        return payslipId;
    }

    public void setPayslipId(Object payslipId) {
        this.payslipId = payslipId;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public List<Todo> getTodos() {
        return todos;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this Day.
     */
    public void setTodos(List<Todo> todos) {
        this.todos = todos;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
