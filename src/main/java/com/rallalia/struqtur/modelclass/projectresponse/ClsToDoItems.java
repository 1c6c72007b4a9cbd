package com.rallalia.struqtur.modelclass.projectresponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One work-task topic of a project (a key of the cached project's "todo" object) with its tasks.
 */
public class ClsToDoItems implements Serializable {

    private String key;
    private String topicName;
    /**
     * A double, so an order can fall between two whole numbers.
     */
    private double order;
    /**
     * Starts empty and has no setter. Tasks go into the list that getListItems returns.
     */
    private ArrayList<ClsToDoListItem> listItems = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public double getOrder() {
        return order;
    }

    public void setOrder(double order) {
        this.order = order;
    }

    public ArrayList<ClsToDoListItem> getListItems() {
        return listItems;
    }
}
