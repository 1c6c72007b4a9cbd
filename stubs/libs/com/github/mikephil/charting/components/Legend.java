package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 2.2's Legend, written from the app's calls: whether the stand-in
 * BarChart draws its legend (colour boxes with the set and stack labels).
 */
public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
