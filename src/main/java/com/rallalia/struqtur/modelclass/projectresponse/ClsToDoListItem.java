package com.rallalia.struqtur.modelclass.projectresponse;

import java.io.Serializable;

/**
 * One work task of a project, read by Utility.getToDoList from the cached project's "todos". The
 * task pickers also set the topic name and group index; index -1 marks the "no task" entry.
 */
public class ClsToDoListItem implements Serializable {

    private String id;
    private String description;
    private String orderNr;
    /**
     * The "done" value; above 0 means done.
     */
    private int userFlag;
    /**
     * order is an int and orderNr is text; they are separate fields.
     */
    private int order;
    /**
     * Defaults to 0, so the -1 "no task" marker has to be set explicitly.
     */
    private int index;
    /**
     * The topic name set by the pickers, not the task's own text, which is kept in description.
     */
    private String name;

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

    public String getOrderNr() {
        return orderNr;
    }

    public void setOrderNr(String orderNr) {
        this.orderNr = orderNr;
    }

    public int getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(int userFlag) {
        this.userFlag = userFlag;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
