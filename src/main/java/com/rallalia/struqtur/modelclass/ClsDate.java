/*
 * A date string paired with a selected flag, both set through plain accessors; the date is stored
 * as given, in no fixed format.
 */
package com.rallalia.struqtur.modelclass;

public class ClsDate {

    private String date;
    private boolean selected;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
