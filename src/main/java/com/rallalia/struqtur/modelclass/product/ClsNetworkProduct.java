/*
 * Plain mutable holder for one product row: identifiers (source, project, cost type, product), two
 * time fields and the values benamning, avtalspris, antal, enhet and extra. Every field is a
 * String with a plain getter and setter and no validation, so any field never set reads back as
 * null.
 */
package com.rallalia.struqtur.modelclass.product;

public class ClsNetworkProduct {

    /**
     * date and created are kept as raw text; nothing here parses or orders them, so code that
     * compares them must rely on both using one text format.
     */
    private String date;
    private String created;
    private String sourceId;
    private String source;
    private String benamning;
    /**
     * avtalspris and antal are text as well, so any arithmetic on them needs a parse that copes
     * with null or non-numeric text.
     */
    private String avtalspris;
    private String antal;
    private String projectId;
    private String extra;
    private String companyCostTypeId;
    private String enhet;
    private String productId;

    public String getDate() {
        return date;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getBenamning() {
        return benamning;
    }

    public void setBenamning(String benamning) {
        this.benamning = benamning;
    }

    public String getAvtalspris() {
        return avtalspris;
    }

    public void setAvtalspris(String avtalspris) {
        this.avtalspris = avtalspris;
    }

    public String getAntal() {
        return antal;
    }

    public void setAntal(String antal) {
        this.antal = antal;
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

    public String getCompanyCostTypeId() {
        return companyCostTypeId;
    }

    public void setCompanyCostTypeId(String companyCostTypeId) {
        this.companyCostTypeId = companyCostTypeId;
    }

    public void setEnhet(String enhet) {
        this.enhet = enhet;
    }

    public String getEnhet() {
        return enhet;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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
