package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.2's IBarDataSet: what the stand-in BarChart reads from a set of
 * stacked bars.
 */
public interface IBarDataSet {

    List<BarEntry> getEntries();

    String getLabel();

    /** Colour of the stack segment at this index (the colours repeat). */
    int getColor(int index);

    int getColorCount();

    String[] getStackLabels();

    float getBarSpacePercent();

    int getValueTextColor();

    /** In dp. */
    float getValueTextSize();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);
}
