/*
 * Wraps a list of ClsToDoItems that starts empty, so getDoItemses returns null only if the list
 * was replaced with null.
 */
package com.rallalia.struqtur.modelclass.projectresponse;

import java.io.Serializable;
import java.util.ArrayList;

public class ClsToDo implements Serializable {

    ArrayList<ClsToDoItems> doItemses = new ArrayList<>();

    public ArrayList<ClsToDoItems> getDoItemses() {
        return doItemses;
    }

    public void setDoItemses(ArrayList<ClsToDoItems> doItemses) {
        this.doItemses = doItemses;
    }
}
