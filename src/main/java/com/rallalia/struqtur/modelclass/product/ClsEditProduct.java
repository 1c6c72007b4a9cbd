/*
 * Mutable bean with no serializer annotations, filled field by field through setters. It does no
 * parsing or checks, so every amount stays as the text it was given, and each field is null, 0 or
 * 0L until set.
 */
package com.rallalia.struqtur.modelclass.product;

/**
 * An edit of a product already on a project, kept in the edit_product table (keyed by the
 * server's product id) until Utility.getEditProducts sends it to SetProjectProduct.
 */
public class ClsEditProduct {

    /**
     * A long, while projectId and sourceId are strings.
     */
    private long id;
    private String name;
    /**
     * Price and qty are kept as strings, so any arithmetic needs the caller to parse them and to
     * handle empty or non-numeric text.
     */
    private String price;
    private String qty;
    /**
     * "1" or "0".
     */
    private String isExtra;
    /**
     * Date and created are free text, and nothing here fixes their format.
     */
    private String date;
    private String enhet;
    /**
     * Stored per record along with userId, projectName and projectId, so each edit holds its own
     * copy of these values.
     */
    private String apiKey;
    private String userId;
    private String projectName;
    private String projectId;
    private String created;
    /**
     * A plain int with no range check; a new instance starts at 0.
     */
    private int status;
    /**
     * Set together with sourceId, and neither is checked against the other.
     */
    private String source;
    private String sourceId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getIsExtra() {
        return isExtra;
    }

    public void setIsExtra(String isExtra) {
        this.isExtra = isExtra;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEnhet() {
        return enhet;
    }

    public void setEnhet(String enhet) {
        this.enhet = enhet;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
}
