/*
 * Mutable bean with no serializer annotations and no checks in its setters. Every field is null, 0
 * or 0L until set, and amounts and flags stay as text.
 */
package com.rallalia.struqtur.modelclass.product;

/**
 * A product picked for a project, kept in the product table until it is sent to
 * postProductToProject (Utility.getNetworkProduct builds the network form).
 */
public class ClsProduct {

    /**
     * A long, kept apart from productId, which is text. The two are separate values, and neither
     * is derived from the other here.
     */
    private long id;
    private String name;
    /**
     * Price and qty are strings, so a caller doing arithmetic must parse them and handle empty or
     * non-numeric text.
     */
    private String price;
    private String qty;
    /**
     * "true"/"false" when created in the app; getNetworkProduct turns it into "1"/"0".
     */
    private String extra;
    /**
     * The id and display name of the cost type are set independently, and nothing keeps them
     * matched.
     */
    private String costTypeId;
    private String costTypeName;
    /**
     * Each product record carries its own copies of apiKey, projectName and projectId.
     */
    private String apiKey;
    private String projectName;
    private String projectId;
    private String productId;
    /**
     * Free text, in whatever format the caller stored.
     */
    private String created;
    /**
     * A plain int with no range check; it starts at 0 on a new instance.
     */
    private int status;
    /**
     * Free text with no check, set apart from price and qty.
     */
    private String enhet;
    /**
     * Set with sourceId, the same pair that the product details reply uses to name its product.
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

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getCostTypeId() {
        return costTypeId;
    }

    public void setCostTypeId(String costTypeId) {
        this.costTypeId = costTypeId;
    }

    public String getCostTypeName() {
        return costTypeName;
    }

    public void setCostTypeName(String costTypeName) {
        this.costTypeName = costTypeName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public String getEnhet() {
        return enhet;
    }

    public void setEnhet(String enhet) {
        this.enhet = enhet;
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
