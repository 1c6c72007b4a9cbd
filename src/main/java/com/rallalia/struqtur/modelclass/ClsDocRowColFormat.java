/*
 * Gson model of one form section: a header row plus a list of entries, where each entry holds
 * either a single field or a block of nested rows that in turn hold single fields. Most parts have
 * only getters, so the tree is built by Gson deserialization. Callers then change ids, the header,
 * the selection and field values in place through the few setters. RowBean and ColBean serve both
 * the top level and the nested rows, so code walking the tree can handle a field the same way at
 * either depth.
 */
package com.rallalia.struqtur.modelclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One section of a document form, as GET /document/getJson/{id} returns it: a row (header and
 * texts) with its cols. A col is either one field ("col") or a repeatable block of rows, each with
 * its own cols. "selected" tells whether the section is used. generatedId is set by the app for
 * new or changed items until the server returns their real id.
 */
public class ClsDocRowColFormat {

    /**
     * Null when the JSON has no "row" key, because Gson leaves absent fields at their Java
     * default.
     */
    @Expose
    @SerializedName("row")
    private RowBean row;
    /**
     * Gson fills each entry's col and rows from whatever keys appear, so either may be null and
     * must be checked before use; the list itself is null when "cols" is missing.
     */
    @Expose
    @SerializedName("cols")
    private List<ColsBeanX> cols;
    /**
     * False when the key is absent. setSelected only changes the value in memory.
     */
    @Expose
    @SerializedName("selected")
    private boolean selected;

    public RowBean getRow() {
        return row;
    }

    public List<ColsBeanX> getCols() {
        return cols;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Header row of a section; the same type is reused as the header of each nested row inside a
     * block.
     */
    public static class RowBean {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("generatedId")
        private String generatedId;
        @Expose
        @SerializedName("header")
        private String header;
        @Expose
        @SerializedName("prevText")
        private String prevText;
        @Expose
        @SerializedName("afterText")
        private String afterText;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGeneratedId() {
            return generatedId;
        }

        public void setGeneratedId(String generatedId) {
            this.generatedId = generatedId;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getPrevText() {
            return prevText;
        }

        public String getAfterText() {
            return afterText;
        }
    }

    /**
     * One entry of a section's cols, holding a single field in col or a block in rows.
     */
    public static class ColsBeanX {
        @Expose
        @SerializedName("col")
        private ColBean col;
        /**
         * Rows of a repeatable block. Each holds its own header row and a list of single fields,
         * and the nesting stops there because those entries carry no rows.
         */
        @Expose
        @SerializedName("rows")
        private List<RowsBean> rows;

        public ColBean getCol() {
            return col;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * A form field. inputType is "input", "textarea", "checkbox", "textarea_cms" or "NONE" (a
         * label only); a checked checkbox has a non-empty value.
         */
        public static class ColBean {
            @Expose
            @SerializedName("id")
            private String id;
            @Expose
            @SerializedName("generatedId")
            private String generatedId;
            /**
             * Has a setter but no getter, so outside this class the value is reachable only
             * through reflection, such as Gson serialization.
             */
            @Expose
            @SerializedName("documentRowId")
            private String documentRowId;
            @Expose
            @SerializedName("inputType")
            private String inputType;
            @Expose
            @SerializedName("label")
            private String label;
            @Expose
            @SerializedName("value")
            private String value;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGeneratedId() {
                return generatedId;
            }

            public void setGeneratedId(String generatedId) {
                this.generatedId = generatedId;
            }

            public void setDocumentRowId(String documentRowId) {
                this.documentRowId = documentRowId;
            }

            public String getInputType() {
                return inputType;
            }

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * One repeated row of a block: a header row plus its fields.
         */
        public static class RowsBean {
            @Expose
            @SerializedName("row")
            private RowBean row;
            @Expose
            @SerializedName("cols")
            private List<ColsBean> cols;

            public RowBean getRow() {
                return row;
            }

            public List<ColsBean> getCols() {
                return cols;
            }

            /**
             * Holds only a col, so a field inside a nested row can't open another block.
             */
            public static class ColsBean {
                @Expose
                @SerializedName("col")
                private ColBean col;

                public ColBean getCol() {
                    return col;
                }
            }
        }
    }
}
