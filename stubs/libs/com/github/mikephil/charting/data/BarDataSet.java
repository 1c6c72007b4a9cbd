package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.2's BarDataSet, written from the app's calls: the stacked bars of
 * one set with their segment colours, stack labels and value text style.
 */
public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = {Color.rgb(140, 234, 255)};
    private String[] stackLabels;
    private float barSpacePercent = 15f;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 10f;
    private boolean highlightEnabled = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public List<BarEntry> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    @Override
    public int getColorCount() {
        return colors.length;
    }

    public void setStackLabels(String[] stackLabels) {
        this.stackLabels = stackLabels;
    }

    @Override
    public String[] getStackLabels() {
        return stackLabels;
    }

    public void setBarSpacePercent(float percent) {
        barSpacePercent = percent;
    }

    @Override
    public float getBarSpacePercent() {
        return barSpacePercent;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    /**
     * Kept in dp; MPAndroidChart converts the size to pixels here.
     */
    public void setValueTextSize(float sizeDp) {
        valueTextSize = sizeDp;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }
}
