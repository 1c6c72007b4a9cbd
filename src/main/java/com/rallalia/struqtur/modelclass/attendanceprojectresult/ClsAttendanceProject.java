/*
 * Holds the project attached to an attendance record, filled by Gson from the "project" JSON
 * object with each field bound to the key in its @SerializedName. Most values, including prices,
 * percentages, dates and flags, are kept as Strings and reach callers unparsed. Seven fields are
 * typed Object so they accept whatever JSON type is sent. Every getter and setter passes its field
 * through unchanged, with no defaulting or conversion. Being Serializable lets an instance travel
 * inside a serialized AttendanceReport.
 */
package com.rallalia.struqtur.modelclass.attendanceprojectresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClsAttendanceProject implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("trueId")
    private String trueId;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("companyId")
    private String companyId;
    @Expose
    @SerializedName("client")
    private String client;
    @Expose
    @SerializedName("establishment")
    private String establishment;
    @Expose
    @SerializedName("madeBy")
    private String madeBy;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Dates are stored as received with no format check. Ordering or range comparisons need
     * parsing first, because string order matches date order only for zero-padded year-first text.
     */
    @Expose
    @SerializedName("startDate")
    private String startDate;
    @Expose
    @SerializedName("endDate")
    private String endDate;
    @Expose
    @SerializedName("forYear")
    private String forYear;
    /**
     * Because the field is typed Object, Gson's default adapter picks the runtime type from the
     * JSON token. A string becomes String, a number becomes Double, an object becomes a map, an
     * array becomes a list, and JSON null leaves null. For example, a JSON 5 arrives as Double 5.0
     * and prints as "5.0", so callers need an instanceof check before use.
     */
    @Expose
    @SerializedName("workBuisness")
    private Object workBuisness;
    /**
     * Follows the same Object typing rules as workBuisness above.
     */
    @Expose
    @SerializedName("orgNr")
    private Object orgNr;
    @Expose
    @SerializedName("procent")
    private String procent;
    @Expose
    @SerializedName("mark")
    private String mark;
    @Expose
    @SerializedName("created")
    private String created;
    /**
     * Prices and rates such as this one are Strings. Gson's String adapter still accepts a JSON
     * number, storing 18.5 as the text "18.5", so arithmetic requires parsing first.
     */
    @Expose
    @SerializedName("milePrice")
    private String milePrice;
    @Expose
    @SerializedName("hourWage")
    private String hourWage;
    /**
     * offertId and offerId are separate keys held in separate fields. Each is filled only from its
     * own key, and both follow the Object typing rules above.
     */
    @Expose
    @SerializedName("offertId")
    private Object offertId;
    @Expose
    @SerializedName("offerId")
    private Object offerId;
    @Expose
    @SerializedName("offertSum")
    private String offertSum;
    @Expose
    @SerializedName("offertSumWork")
    private String offertSumWork;
    /**
     * A JSON boolean sent for this String field is stored as its text: true becomes "true". Tests
     * therefore need string comparison, not a boolean check.
     */
    @Expose
    @SerializedName("invoicedInOtherSystem")
    private String invoicedInOtherSystem;
    @Expose
    @SerializedName("mileCost")
    private String mileCost;
    @Expose
    @SerializedName("privMileCost")
    private String privMileCost;
    @Expose
    @SerializedName("socialInsurance")
    private String socialInsurance;
    @Expose
    @SerializedName("trakHalfDayPrice")
    private String trakHalfDayPrice;
    @Expose
    @SerializedName("trakDayPrice")
    private String trakDayPrice;
    @Expose
    @SerializedName("trakNightPrice")
    private String trakNightPrice;
    @Expose
    @SerializedName("weekendHourProcent")
    private String weekendHourProcent;
    @Expose
    @SerializedName("shortMessage")
    private Object shortMessage;
    @Expose
    @SerializedName("orderNumber")
    private String orderNumber;
    /**
     * Follows the same Object typing rules, so a numeric value arrives as a Double and a string as
     * a String.
     */
    @Expose
    @SerializedName("color")
    private Object color;
    @Expose
    @SerializedName("typeId")
    private String typeId;
    @Expose
    @SerializedName("constructionSiteNumber")
    private String constructionSiteNumber;
    @Expose
    @SerializedName("allowSubcontractorToAdSubcontractors")
    private String allowSubcontractorToAdSubcontractors;
    /**
     * Typed Object, so a JSON boolean arrives as Boolean and a string as String. Code reading it
     * must handle both.
     */
    @Expose
    @SerializedName("isId06")
    private Object isId06;
    /**
     * Stored as text, so a JSON 0 becomes "0" and false becomes "false". This class filters
     * nothing by this value.
     */
    @Expose
    @SerializedName("deleted")
    private String deleted;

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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getEstablishment() {
        return establishment;
    }

    public void setEstablishment(String establishment) {
        this.establishment = establishment;
    }

    public String getMadeBy() {
        return madeBy;
    }

    public void setMadeBy(String madeBy) {
        this.madeBy = madeBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getForYear() {
        return forYear;
    }

    public void setForYear(String forYear) {
        this.forYear = forYear;
    }

    /**
     * Returns the value with whatever runtime type Gson chose. Setting an object that is not
     * Serializable here makes Java serialization fail with NotSerializableException, both for this
     * instance and for any AttendanceReport holding it.
     */
    public Object getWorkBuisness() {
        return workBuisness;
    }

    public void setWorkBuisness(Object workBuisness) {
        this.workBuisness = workBuisness;
    }

    public Object getOrgNr() {
        return orgNr;
    }

    public void setOrgNr(Object orgNr) {
        this.orgNr = orgNr;
    }

    public String getProcent() {
        return procent;
    }

    public void setProcent(String procent) {
        this.procent = procent;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getMilePrice() {
        return milePrice;
    }

    public void setMilePrice(String milePrice) {
        this.milePrice = milePrice;
    }

    public String getHourWage() {
        return hourWage;
    }

    public void setHourWage(String hourWage) {
        this.hourWage = hourWage;
    }

    public Object getOffertId() {
        return offertId;
    }

    public void setOffertId(Object offertId) {
        this.offertId = offertId;
    }

    public Object getOfferId() {
        return offerId;
    }

    public void setOfferId(Object offerId) {
        this.offerId = offerId;
    }

    public String getOffertSum() {
        return offertSum;
    }

    public void setOffertSum(String offertSum) {
        this.offertSum = offertSum;
    }

    public String getOffertSumWork() {
        return offertSumWork;
    }

    public void setOffertSumWork(String offertSumWork) {
        this.offertSumWork = offertSumWork;
    }

    public String getInvoicedInOtherSystem() {
        return invoicedInOtherSystem;
    }

    public void setInvoicedInOtherSystem(String invoicedInOtherSystem) {
        this.invoicedInOtherSystem = invoicedInOtherSystem;
    }

    public String getMileCost() {
        return mileCost;
    }

    public void setMileCost(String mileCost) {
        this.mileCost = mileCost;
    }

    public String getPrivMileCost() {
        return privMileCost;
    }

    public void setPrivMileCost(String privMileCost) {
        this.privMileCost = privMileCost;
    }

    public String getSocialInsurance() {
        return socialInsurance;
    }

    public void setSocialInsurance(String socialInsurance) {
        this.socialInsurance = socialInsurance;
    }

    public String getTrakHalfDayPrice() {
        return trakHalfDayPrice;
    }

    public void setTrakHalfDayPrice(String trakHalfDayPrice) {
        this.trakHalfDayPrice = trakHalfDayPrice;
    }

    public String getTrakDayPrice() {
        return trakDayPrice;
    }

    public void setTrakDayPrice(String trakDayPrice) {
        this.trakDayPrice = trakDayPrice;
    }

    public String getTrakNightPrice() {
        return trakNightPrice;
    }

    public void setTrakNightPrice(String trakNightPrice) {
        this.trakNightPrice = trakNightPrice;
    }

    public String getWeekendHourProcent() {
        return weekendHourProcent;
    }

    public void setWeekendHourProcent(String weekendHourProcent) {
        this.weekendHourProcent = weekendHourProcent;
    }

    public Object getShortMessage() {
        return shortMessage;
    }

    public void setShortMessage(Object shortMessage) {
        this.shortMessage = shortMessage;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Object getColor() {
        return color;
    }

    public void setColor(Object color) {
        this.color = color;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getConstructionSiteNumber() {
        return constructionSiteNumber;
    }

    public void setConstructionSiteNumber(String constructionSiteNumber) {
        this.constructionSiteNumber = constructionSiteNumber;
    }

    public String getAllowSubcontractorToAdSubcontractors() {
        return allowSubcontractorToAdSubcontractors;
    }

    public void setAllowSubcontractorToAdSubcontractors(String allowSubcontractorToAdSubcontractors) {
        this.allowSubcontractorToAdSubcontractors = allowSubcontractorToAdSubcontractors;
    }

    /**
     * Callers must check the runtime type before treating the result as a flag, since it may be
     * Boolean, String, Double or null.
     */
    public Object getIsId06() {
        return isId06;
    }

    public void setIsId06(Object isId06) {
        this.isId06 = isId06;
    }

    public String getDeleted() {
        return deleted;
    }

    /**
     * The value is stored as given with no validation, so any string, including null, is accepted.
     */
    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }
}
