/*
 * Data holder for one to-do entry that Gson reads from and writes to JSON: each field is bound to
 * the key named in its @SerializedName, and the getters and setters only read and write those
 * fields, with no checks or conversion. A nested Project object is read into the project field
 * alongside the flat projectId string. Implementing Serializable lets a whole entry pass through
 * Java serialization, which succeeds only if the referenced project is serializable or null.
 */
package com.rallalia.struqtur.modelclass.days;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Todo implements Serializable
{

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("descriptionOffer")
    @Expose
    private Object descriptionOffer;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The keys offertId and offerId are bound to separate fields, so a payload carrying only one
     * spelling fills only the matching field and leaves the other null.
     */
    @SerializedName("offertId")
    @Expose
    private Object offertId;
    @SerializedName("offerId")
    @Expose
    private Object offerId;
    @SerializedName("projectId")
    @Expose
    private String projectId;
    @SerializedName("todoType")
    @Expose
    private String todoType;
    @SerializedName("done")
    @Expose
    private Object done;
    @SerializedName("orderNr")
    @Expose
    private Object orderNr;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("estimatedTime")
    @Expose
    private String estimatedTime;
    /**
     * Gson's string adapter also accepts JSON numbers and booleans for String fields, so "cost":
     * 120.5 is stored as the text "120.5"; any arithmetic needs the caller to parse it first.
     */
    @SerializedName("cost")
    @Expose
    private String cost;
    @SerializedName("rot")
    @Expose
    private Object rot;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("project")
    @Expose
    private Project project;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getDescriptionOffer() {
        return descriptionOffer;
    }

    public void setDescriptionOffer(Object descriptionOffer) {
        this.descriptionOffer = descriptionOffer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getOffertId() {
        return offertId;
    }

    public void setOffertId(Object offertId) {
        this.offertId = offertId;
    }

    public Object getOfferId() {
        return offerId;
    }

    public void setOfferId(Object offerId) {
        this.offerId = offerId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTodoType() {
        return todoType;
    }

    public void setTodoType(String todoType) {
        this.todoType = todoType;
    }

    public Object getDone() {
        return done;
    }

    public void setDone(Object done) {
        this.done = done;
    }

    public Object getOrderNr() {
        return orderNr;
    }

    public void setOrderNr(Object orderNr) {
        this.orderNr = orderNr;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public Object getRot() {
        return rot;
    }

    public void setRot(Object rot) {
        this.rot = rot;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }
}
