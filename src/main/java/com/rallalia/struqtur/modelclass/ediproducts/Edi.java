/*
 * One supplier's name with its list of orders, both filled by Gson; orders is null, not empty,
 * when the key is missing.
 */
package com.rallalia.struqtur.modelclass.ediproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One EDI supplier with its orders.
 */
public class Edi {

    @SerializedName("supplierName")
    @Expose
    private String supplierName;
    @SerializedName("orders")
    @Expose
    private List<EdiOrder> orders;

    public String getSupplierName() {
        return supplierName;
    }

    public List<EdiOrder> getOrders() {
        return orders;
    }
}
