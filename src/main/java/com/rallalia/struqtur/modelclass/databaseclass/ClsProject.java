/*
 * Holds every field of a project created on the device, from its name and dates to client, type
 * and offer details, together with the local row id and an upload status. All values are plain
 * strings or numbers, passed in and out through setters and getters.
 */
package com.rallalia.struqtur.modelclass.databaseclass;

/**
 * A new project (POST /PostProject), queued in the project table until uploaded.
 */
public class ClsProject {

    /**
     * Row id in the local table; a long, matching the row ids that the Android SQLite API returns.
     */
    private long id;
    private String projectName;
    /**
     * apiKey and userId have setters but no getters, so outside this class they are reachable only
     * through reflection, such as a JSON serializer.
     */
    private String apiKey;
    private String userId;
    /**
     * Creation time kept as a string, in whatever format the writer used.
     */
    private String created;
    /**
     * Local upload state as a plain int, separate from projectStatus, which is a string value of
     * the project itself.
     */
    private int status;
    /**
     * Start and end dates are kept as strings; this class parses nothing and does not check that
     * the start comes before the end.
     */
    private String startDate;
    private String endDate;
    private String madeBy;
    /**
     * Ids of related records kept as strings, with the field names spelled as they stand here.
     */
    private String establishMentId;
    private String cliendId;
    private String constructionSiteNumber;
    private String typeId;
    /**
     * Stored as text. Unlike status, it is not the local upload state.
     */
    private String projectStatus;
    /**
     * Offered material and work are free strings; this class does no parsing of them.
     */
    private String offeredMatireal;
    private String offeredWork;
    /**
     * Customer order number, kept as text so leading zeros or letters survive.
     */
    private String custOrderNumber;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMadeBy() {
        return madeBy;
    }

    public void setMadeBy(String madeBy) {
        this.madeBy = madeBy;
    }

    public String getEstablishMentId() {
        return establishMentId;
    }

    public void setEstablishMentId(String establishMentId) {
        this.establishMentId = establishMentId;
    }

    public String getCliendId() {
        return cliendId;
    }

    public void setCliendId(String cliendId) {
        this.cliendId = cliendId;
    }

    public String getConstructionSiteNumber() {
        return constructionSiteNumber;
    }

    public void setConstructionSiteNumber(String constructionSiteNumber) {
        this.constructionSiteNumber = constructionSiteNumber;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getOfferedMatireal() {
        return offeredMatireal;
    }

    public void setOfferedMatireal(String offeredMatireal) {
        this.offeredMatireal = offeredMatireal;
    }

    public String getOfferedWork() {
        return offeredWork;
    }

    public void setOfferedWork(String offeredWork) {
        this.offeredWork = offeredWork;
    }

    public String getCustOrderNumber() {
        return custOrderNumber;
    }

    public void setCustOrderNumber(String custOrderNumber) {
        this.custOrderNumber = custOrderNumber;
    }
}
