package com.rallalia.struqtur.modelclass.editdocument;

import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * One pending document change (CellEdit, RowCopy, RowDelete, RowEditHeader, RowReorder or
 * RowSetUsed) for HandleDocumentChanges. id is the generated id of the changed item and
 * serverMapId its server id; idValues maps generated ids to {"id", "type"} objects.
 */
public class ChangesBean {

    private String id;
    private String serverMapId;
    /**
     * The kind of change, as listed above. It decides which of the other fields carry data for
     * this bean.
     */
    private String type;
    /**
     * Defaults to false, so a new bean starts out as not completed.
     */
    private boolean completed;
    private String errorMsg;
    private String value;
    /**
     * Defaults to false when never set.
     */
    private boolean enable;
    /**
     * Generated id of the row this one is placed below (RowReorder); null for the first place.
     */
    private String belowId;
    /**
     * "row,col,row" indices of the copy's position (RowCopy).
     */
    private String copiedTo;
    /**
     * Has no initializer, so it is null until setIdValues is called. Readers must check for null.
     */
    private HashMap<String, JsonObject> idValues;
    /**
     * Source generated id to copy generated id (RowCopy); null for other changes.
     */
    private HashMap<String, String> idMaps;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServerMapId() {
        return serverMapId;
    }

    public void setServerMapId(String serverMapId) {
        this.serverMapId = serverMapId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getBelowId() {
        return belowId;
    }

    public void setBelowId(String belowId) {
        this.belowId = belowId;
    }

    public String getCopiedTo() {
        return copiedTo;
    }

    public void setCopiedTo(String copiedTo) {
        this.copiedTo = copiedTo;
    }

    public HashMap<String, JsonObject> getIdValues() {
        return idValues;
    }

    /**
     * Keeps the caller's map itself rather than a copy, so later edits to that map show through
     * this bean.
     */
    public void setIdValues(HashMap<String, JsonObject> idValues) {
        this.idValues = idValues;
    }

    public HashMap<String, String> getIdMaps() {
        return idMaps;
    }

    /**
     * Stores the given map by reference, as setIdValues does.
     */
    public void setIdMaps(HashMap<String, String> idMaps) {
        this.idMaps = idMaps;
    }
}
