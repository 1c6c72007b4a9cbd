/*
 * Gson model of a two-level reply: the outer object holds a message and one Detail, and Detail
 * holds the product's name, prices and currency as text. The outer fields have setters; Detail has
 * only getters.
 */
package com.rallalia.struqtur.modelclass.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET /productDetails/{source}/{id}: the supplier's data for one product.
 */
public class ClsProductDetails {

    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Null when the reply has no result key, so check it before reading any Detail field.
     */
    @SerializedName("result")
    @Expose
    private Detail result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Detail getResult() {
        return result;
    }

    public void setResult(Detail result) {
        this.result = result;
    }

    /**
     * Static, so Gson can create it without an outer instance; it is read-only once parsed.
     */
    public static class Detail {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("source")
        @Expose
        private String source;
        @SerializedName("sourceId")
        @Expose
        private String sourceId;
        /**
         * Prices arrive as strings, each paired with its own unit field, so parse them before
         * doing arithmetic.
         */
        @SerializedName("salesPrice")
        @Expose
        private String salesPrice;
        @SerializedName("salesPriceUnit")
        @Expose
        private String salesPriceUnit;
        /**
         * The list price and its unit are separate from the sales values, and either pair is null
         * if its keys are absent.
         */
        @SerializedName("listPrice")
        @Expose
        private String listPrice;
        @SerializedName("listPriceUnit")
        @Expose
        private String listPriceUnit;
        /**
         * Currency code, e.g. "SEK".
         */
        @SerializedName("currency")
        @Expose
        private String currency;

        public String getName() {
            return name;
        }

        public String getSource() {
            return source;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getSalesPrice() {
            return salesPrice;
        }

        public String getSalesPriceUnit() {
            return salesPriceUnit;
        }

        public String getListPrice() {
            return listPrice;
        }

        public String getListPriceUnit() {
            return listPriceUnit;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
