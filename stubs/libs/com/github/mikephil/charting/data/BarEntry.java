package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart 2.2's BarEntry, written from the app's calls: a stacked bar at an x
 * index; each value of the array is one stack segment and the entry's value is their sum.
 */
public class BarEntry extends Entry {

    private final float[] vals;

    public BarEntry(float[] vals, int xIndex) {
        super(sum(vals), xIndex);
        this.vals = vals;
    }

    public float[] getVals() {
        return vals;
    }

    private static float sum(float[] vals) {
        float sum = 0;
        for (float v : vals) {
            sum += v;
        }
        return sum;
    }
}
