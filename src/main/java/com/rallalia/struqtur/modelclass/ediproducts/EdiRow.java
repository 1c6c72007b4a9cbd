/*
 * Represents one line of an EDI order as decoded by Gson, matching the rows list that EdiOrder
 * keeps beside its head. Every value, including quantities and prices, is a String bound to its
 * @SerializedName key. The accessors pass values through without parsing, so any numeric work on a
 * row needs the caller to convert the values first.
 */
package com.rallalia.struqtur.modelclass.ediproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EdiRow implements Serializable
{

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * orderId is a plain String and is never checked against the id of any EdiHead; linking rows
     * to a header is left to whoever fills the lists.
     */
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("sellerLineItemNum")
    @Expose
    private String sellerLineItemNum;
    @SerializedName("partID")
    @Expose
    private String partID;
    @SerializedName("itemDescription")
    @Expose
    private String itemDescription;
    /**
     * Quantity and unit price arrive as text; a JSON number such as 12.50 is stored as "12.50", so
     * the received formatting is kept until a caller parses it.
     */
    @SerializedName("quantityValue")
    @Expose
    private String quantityValue;
    @SerializedName("UOMCoded")
    @Expose
    private String uOMCoded;
    @SerializedName("priceType")
    @Expose
    private String priceType;
    @SerializedName("unitPriceValue")
    @Expose
    private String unitPriceValue;
    @SerializedName("currencyCoded")
    @Expose
    private String currencyCoded;
    @SerializedName("delivered")
    @Expose
    private String delivered;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getSellerLineItemNum() {
        return sellerLineItemNum;
    }

    public void setSellerLineItemNum(String sellerLineItemNum) {
        this.sellerLineItemNum = sellerLineItemNum;
    }

    public String getPartID() {
        return partID;
    }

    public void setPartID(String partID) {
        this.partID = partID;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getQuantityValue() {
        return quantityValue;
    }

    public void setQuantityValue(String quantityValue) {
        this.quantityValue = quantityValue;
    }

    public String getUOMCoded() {
        return uOMCoded;
    }

    public void setUOMCoded(String uOMCoded) {
        this.uOMCoded = uOMCoded;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getUnitPriceValue() {
        return unitPriceValue;
    }

    public void setUnitPriceValue(String unitPriceValue) {
        this.unitPriceValue = unitPriceValue;
    }

    public String getCurrencyCoded() {
        return currencyCoded;
    }

    public void setCurrencyCoded(String currencyCoded) {
        this.currencyCoded = currencyCoded;
    }

    public String getDelivered() {
        return delivered;
    }

    public void setDelivered(String delivered) {
        this.delivered = delivered;
    }
}
