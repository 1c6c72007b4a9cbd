package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart 2.2's Highlight, written from the app's calls: which bar was
 * tapped, by x index, data set index and stack segment index.
 */
public class Highlight {

    private final int xIndex;
    private final int dataSetIndex;
    private final int stackIndex;

    public Highlight(int xIndex, int dataSetIndex, int stackIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
        this.stackIndex = stackIndex;
    }

    public int getXIndex() {
        return xIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public int getStackIndex() {
        return stackIndex;
    }
}
