/*
 * Groups one EdiHead with its EdiRow lines, plus a supplier name and number that carry no Gson
 * annotations.
 */
package com.rallalia.struqtur.modelclass.ediproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EdiOrder implements Serializable {

    /**
     * Without annotations, these fields map by their own names under Gson's defaults and are
     * skipped when Gson excludes unexposed fields; in that case supplierNo stays 0.
     */
    private String supplierName;
    private int supplierNo;
    @SerializedName("head")
    @Expose
    private EdiHead head;
    /**
     * Starts as an empty list, so an absent rows key leaves no null, but an explicit JSON null or
     * setRows(null) replaces it with null.
     */
    @SerializedName("rows")
    @Expose
    private List<EdiRow> rows = new ArrayList<>();

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(int supplierNo) {
        this.supplierNo = supplierNo;
    }

    public EdiHead getHead() {
        return head;
    }

    public void setHead(EdiHead head) {
        this.head = head;
    }

    public List<EdiRow> getRows() {
        return rows;
    }

    public void setRows(List<EdiRow> rows) {
        this.rows = rows;
    }
}
