/*
 * Holds the settings and error log of one record that Gson maps to and from JSON, nesting a
 * CommonErrorData under data and a CommonExtraParams under extraParams. Scalar settings are
 * primitives, so a key missing from the JSON leaves its default of false or 0. Gson also keeps
 * that default when the key is present with a null value. The accessors store values as given with
 * no checks, leaving the meaning of the counters and flags to the code that builds or reads these
 * records.
 */
package com.rallalia.struqtur.modelclass.errorobject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClsCommonErrorObject {

    /**
     * The JSON keys ___id and ___s begin with three underscores and differ from the field names,
     * so changing either key breaks matching against JSON that uses it.
     */
    @SerializedName("___id")
    @Expose
    private String id;
    @SerializedName("___s")
    @Expose
    private boolean s;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("dataType")
    @Expose
    private String dataType;
    /**
     * Both counters are plain ints with no bounds; nothing here rejects negative values or
     * compares maxTryOuts with maxTryOutsOnError.
     */
    @SerializedName("maxTryOuts")
    @Expose
    private int maxTryOuts;
    @SerializedName("maxTryOutsOnError")
    @Expose
    private int maxTryOutsOnError;
    @SerializedName("saveResponseToDB")
    @Expose
    private boolean saveResponseToDB;
    @SerializedName("saveToJSONOnNoConnection")
    @Expose
    private boolean saveToJSONOnNoConnection;
    @SerializedName("data")
    @Expose
    private CommonErrorData data;
    @SerializedName("extraParams")
    @Expose
    private CommonExtraParams extraParams;
    @SerializedName("offlineMode")
    @Expose
    private boolean offlineMode;
    /**
     * Boolean accessors throughout use the get prefix, so this field is read through
     * getIsInTempDB, not through an is-style getter.
     */
    @SerializedName("isInTempDB")
    @Expose
    private boolean isInTempDB;
    /**
     * Starts empty, so a missing errorLog key gives an empty list, but an explicit null or
     * setErrorLog(null) leaves null; getErrorLog returns the live list, so adding to it changes
     * this object.
     */
    @SerializedName("errorLog")
    @Expose
    private List<CommonErrorLog> errorLog = new ArrayList<>();
    /**
     * errorOnUnUpload is an int, not a boolean, so any integer is accepted, and it stays 0 unless
     * JSON or setErrorOnUnUpload sets it.
     */
    @SerializedName("errorOnUnUpload")
    @Expose
    private int errorOnUnUpload;
    @SerializedName("errorTitle")
    @Expose
    private String errorTitle;
    @SerializedName("saveToJSONActive")
    @Expose
    private boolean saveToJSONActive;
    @SerializedName("imgSend")
    @Expose
    private boolean imgSend;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMaxTryOuts() {
        return maxTryOuts;
    }

    public void setMaxTryOuts(int maxTryOuts) {
        this.maxTryOuts = maxTryOuts;
    }

    public int getMaxTryOutsOnError() {
        return maxTryOutsOnError;
    }

    public void setMaxTryOutsOnError(int maxTryOutsOnError) {
        this.maxTryOutsOnError = maxTryOutsOnError;
    }

    public boolean getSaveResponseToDB() {
        return saveResponseToDB;
    }

    public void setSaveResponseToDB(boolean saveResponseToDB) {
        this.saveResponseToDB = saveResponseToDB;
    }

    public boolean getSaveToJSONOnNoConnection() {
        return saveToJSONOnNoConnection;
    }

    public void setSaveToJSONOnNoConnection(boolean saveToJSONOnNoConnection) {
        this.saveToJSONOnNoConnection = saveToJSONOnNoConnection;
    }

    public CommonErrorData getData() {
        return data;
    }

    public void setData(CommonErrorData data) {
        this.data = data;
    }

    public CommonExtraParams getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(CommonExtraParams extraParams) {
        this.extraParams = extraParams;
    }

    public boolean getOfflineMode() {
        return offlineMode;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    public boolean getIsInTempDB() {
        return isInTempDB;
    }

    public void setIsInTempDB(boolean isInTempDB) {
        this.isInTempDB = isInTempDB;
    }

    public List<CommonErrorLog> getErrorLog() {
        return errorLog;
    }

    public void setErrorLog(List<CommonErrorLog> errorLog) {
        this.errorLog = errorLog;
    }

    public int getErrorOnUnUpload() {
        return errorOnUnUpload;
    }

    public void setErrorOnUnUpload(int errorOnUnUpload) {
        this.errorOnUnUpload = errorOnUnUpload;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public boolean getSaveToJSONActive() {
        return saveToJSONActive;
    }

    public void setSaveToJSONActive(boolean saveToJSONActive) {
        this.saveToJSONActive = saveToJSONActive;
    }

    public boolean getImgSend() {
        return imgSend;
    }

    public void setImgSend(boolean imgSend) {
        this.imgSend = imgSend;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getS() {
        return s;
    }

    public void setS(boolean s) {
        this.s = s;
    }
}
