/*
 * Holds one product row of a project as Gson maps it, with every value kept as a String, and turns
 * it into a ClsEditProduct through getProduct. Most fields pair @SerializedName with @Expose, and
 * each key matches its field name. The getters and setters read and write the fields directly with
 * no checks, except getEnhet, which replaces null with an empty string.
 */
package com.rallalia.struqtur.modelclass.projectproduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rallalia.struqtur.modelclass.product.ClsEditProduct;
import com.rallalia.struqtur.utility.Utility;

import java.io.Serializable;

public class ProjectProduct implements Serializable {
    @SerializedName("avtalspris")
    @Expose
    protected String avtalspris;
    @SerializedName("avtalsprisCost")
    @Expose
    protected String avtalsprisCost;
    @SerializedName("artnr")
    @Expose
    protected String artnr;
    @SerializedName("id")
    @Expose
    protected String id;
    @SerializedName("benamning")
    @Expose
    protected String benamning;
    @SerializedName("antal")
    @Expose
    protected String antal;
    @SerializedName("vgrp")
    @Expose
    protected String vgrp;
    protected String projectName;
    @SerializedName("projectId")
    @Expose
    protected String projectId;
    @SerializedName("enhet")
    @Expose
    protected String enhet;
    @SerializedName("created")
    @Expose
    protected String created;
    @SerializedName("projectCostTypeId")
    @Expose
    protected String projectCostTypeId;
    @SerializedName("extra")
    @Expose
    protected String extra;
    @SerializedName("leverantor")
    @Expose
    protected String leverantor;
    @SerializedName("date")
    @Expose
    protected String date;
    @SerializedName("ediOrderRowId")
    @Expose
    protected String ediOrderRowId;
    @SerializedName("userId")
    @Expose
    protected String userId;
    @SerializedName("source")
    @Expose
    protected String source;
    @SerializedName("productId")
    @Expose
    protected String productId;
    @SerializedName("invoiceId")
    @Expose
    protected String invoiceId;
    @SerializedName("type")
    @Expose
    protected String type;
    @Expose
    protected String enr;
    protected String sourceId;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProjectCostTypeId() {
        return projectCostTypeId;
    }

    public void setProjectCostTypeId(String projectCostTypeId) {
        this.projectCostTypeId = projectCostTypeId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getAntal() {
        return antal;
    }

    public void setAntal(String antal) {
        this.antal = antal;
    }

    /**
     * Declared to return Object although the field is a String, so callers must cast or call
     * toString; getLeverantor, getEdiOrderRowId, getProductId and getInvoiceId work the same way.
     */
    public Object getVgrp() {
        return vgrp;
    }

    public void setVgrp(String vgrp) {
        this.vgrp = vgrp;
    }

    public String getArtnr() {
        return artnr;
    }

    public void setArtnr(String artnr) {
        this.artnr = artnr;
    }

    public String getBenamning() {
        return benamning;
    }

    public void setBenamning(String benamning) {
        this.benamning = benamning;
    }

    public String getEnhet() {
        // Substitutes an empty string for a missing unit so callers can display or concatenate it
        // without a null check; the field itself stays null.
        return enhet == null ? "" : enhet;
    }

    public void setEnhet(String enhet) {
        this.enhet = enhet;
    }

    public String getAvtalspris() {
        return avtalspris;
    }

    public void setAvtalspris(String avtalspris) {
        this.avtalspris = avtalspris;
    }

    public String getAvtalsprisCost() {
        return avtalsprisCost;
    }

    public void setAvtalsprisCost(String avtalsprisCost) {
        this.avtalsprisCost = avtalsprisCost;
    }

    public Object getLeverantor() {
        return leverantor;
    }

    public void setLeverantor(String leverantor) {
        this.leverantor = leverantor;
    }

    public String getEnr() {
        return enr;
    }

    public void setEnr(String enr) {
        this.enr = enr;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Object getEdiOrderRowId() {
        return ediOrderRowId;
    }

    public void setEdiOrderRowId(String ediOrderRowId) {
        this.ediOrderRowId = ediOrderRowId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Object getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Builds a new ClsEditProduct from this row: id, projectId, projectName, avtalspris as price,
     * antal as quantity and enhet are copied, while status, created, userId and apiKey are set
     * anew rather than taken from this row's own created and userId fields.
     */
    public ClsEditProduct getProduct(){
        ClsEditProduct product = new ClsEditProduct();
        // The String id is parsed to an int, so "42" becomes 42, while a null or non-numeric id
        // such as "A1" throws NumberFormatException and no product is returned.
        product.setId(Integer.parseInt(id));
        product.setProjectId(projectId);
        product.setProjectName(projectName);
        product.setPrice(avtalspris);
        product.setQty(antal);
        // Status is set to 0 on every product built here, whatever this row holds.
        product.setStatus(0);
        // created is taken from Utility.getDate() at call time, so two calls can give different
        // values.
        product.setCreated(Utility.getDate());
        product.setUserId(Utility.getUserName());
        product.setApiKey(Utility.getApiKey());
        // Passes the raw field rather than getEnhet(), so a null unit stays null in the built
        // product.
        product.setEnhet(enhet);
        return product;
    }
}
