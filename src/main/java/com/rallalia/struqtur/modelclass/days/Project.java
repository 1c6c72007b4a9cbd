/*
 * Holds a project record as a Gson-mapped bean, nested inside Day under the "project" key and used
 * as the type of LeaveDay's project lookup. Every field is bound to its JSON key, all of them
 * carry @Expose, and each accessor only reads or replaces one field. Prices, costs, wages and sums
 * are kept as the raw JSON text and dates as strings, so parsing and any arithmetic fall to
 * callers. Fields typed Object take whatever value shape Gson finds in the JSON.
 */
package com.rallalia.struqtur.modelclass.days;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Being Serializable lets a Day that holds it be serialized; its Object-typed fields must hold
 * serializable values at runtime for that to succeed.
 */
public class Project implements Serializable {

    /**
     * id and trueId come from separate JSON keys and are stored independently; nothing in this
     * class relates them or derives one from the other.
     */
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
     * Dates are stored as received and no format is checked, so a malformed or empty date fails
     * only where a caller parses it.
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
     * One of several Object-typed fields: depending on the JSON value, Gson stores null, a String,
     * a Double (so 5566 becomes 5566.0), a Boolean, a List or a map.
     */
    @Expose
    @SerializedName("workBuisness")
    private Object workBuisness;
    /**
     * An orgNr sent as a bare number also arrives as a Double, and its toString can change its
     * form: 5566778899 prints as 5.566778899E9. Sent as a string, it stays text.
     */
    @Expose
    @SerializedName("orgNr")
    private Object orgNr;
    /**
     * Numeric-looking values such as procent and the price and cost fields below are text.
     * Double.parseDouble("25") gives 25.0, but parsing a null field throws NullPointerException,
     * and an empty or comma-decimal string throws NumberFormatException.
     */
    @Expose
    @SerializedName("procent")
    private String procent;
    @Expose
    @SerializedName("mark")
    private String mark;
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("milePrice")
    private String milePrice;
    @Expose
    @SerializedName("hourWage")
    private String hourWage;
    /**
     * offertId and offerId are separate keys, both kept as Object; neither is copied into the
     * other, so a payload that fills only one leaves the other null.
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
     * Flag-like values such as invoicedInOtherSystem, allowSubcontractorToAdSubcontractors and
     * deleted are Strings, not booleans, so a test must compare the exact text; a JSON true
     * arrives as "true".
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
    private String shortMessage;
    @Expose
    @SerializedName("orderNumber")
    private String orderNumber;
    /**
     * Also typed as Object, so a colour sent as a string and one sent as a number arrive as
     * different runtime types.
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
     * Despite the is prefix, this is an Object, not a boolean. A JSON true gives Boolean.TRUE, "1"
     * gives a String and 1 gives a Double of 1.0, so callers must handle each shape.
     */
    @Expose
    @SerializedName("isId06")
    private Object isId06;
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
     * Returns the value untouched; casting it to String fails with ClassCastException when the
     * JSON held a number.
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

    public String getShortMessage() {
        return shortMessage;
    }

    public void setShortMessage(String shortMessage) {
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
     * Returns the raw Object; check it with instanceof before casting, since its runtime type
     * follows the JSON.
     */
    public Object getIsId06() {
        return isId06;
    }

    public void setIsId06(Object isId06) {
        this.isId06 = isId06;
    }

    /**
     * Returns the text as sent, or null when the key was missing; it is never converted to a
     * boolean here.
     */
    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }
}
