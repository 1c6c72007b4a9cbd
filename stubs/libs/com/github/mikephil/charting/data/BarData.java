package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.2's BarData, written from the app's calls: the x labels and the
 * bar sets of a chart, with the typeface of the value texts.
 */
public class BarData {

    private final List<String> xVals;
    private final List<IBarDataSet> dataSets;
    private Typeface valueTypeface;

    public BarData(List<String> xVals, List<IBarDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    /**
     * Kept here only; MPAndroidChart sets it on each data set.
     */
    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    /** Whether a tapped bar is drawn highlighted, for every set. */
    public void setHighlightEnabled(boolean enabled) {
        for (IBarDataSet set : dataSets) {
            set.setHighlightEnabled(enabled);
        }
    }
}
