/*
 * Mutable request holder that pairs a list of days with one tag, so every day in the list gets the
 * same action; days is null until setDays runs.
 */
package com.rallalia.struqtur.modelclass.timereport.attesttime;

import com.rallalia.struqtur.modelclass.days.Day;

import java.util.ArrayList;

/**
 * Days to attest (tag "1") or un-attest (tag "0") through NotarizeDay.
 */
public class NotarizeDays {

    private ArrayList<Day> days;
    private String tag;

    public ArrayList<Day> getDays() {
        return days;
    }

    public void setDays(ArrayList<Day> days) {
        this.days = days;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
