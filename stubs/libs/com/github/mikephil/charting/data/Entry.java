package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart 2.2's Entry, written from the app's calls: a y value at an x index,
 * carrying an optional object of the caller's (getData/setData).
 */
public class Entry {

    private final float val;
    private final int xIndex;
    private Object data;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
