/*
 * Mutable request holder: set the two ids, then fill rows, each holding one row id and its
 * quantity.
 */
package com.rallalia.struqtur.modelclass.product;

import java.util.ArrayList;

/**
 * New quantities for the rows of one EDI order, sent to SetEDIOrder.
 */
public class ClsEdiEditProduct {

    private String projectId;
    private String headId;
    /**
     * Starts empty, so the list from getRows can be added to in place; setRows swaps in the
     * caller's list itself.
     */
    private ArrayList<Row> rows = new ArrayList<>();

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getHeadId() {
        return headId;
    }

    public void setHeadId(String headId) {
        this.headId = headId;
    }

    public ArrayList<Row> getRows() {
        return rows;
    }

    public void setRows(ArrayList<Row> rows) {
        this.rows = rows;
    }
}
