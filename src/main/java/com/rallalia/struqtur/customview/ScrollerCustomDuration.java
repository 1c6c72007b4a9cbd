/*
 * A Scroller whose scrolls last a multiple of the requested time: startScroll multiplies each
 * duration by the factor set through setScrollDurationFactor, which starts at 1. For example, a
 * 250 ms scroll with factor 3 runs 750 ms, and a fractional product such as 250 × 1.5 = 375.0 is
 * truncated to an int.
 */
package com.rallalia.struqtur.customview;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollerCustomDuration extends Scroller {

    private double mScrollFactor = 1;

    public ScrollerCustomDuration(Context context) {
        super(context);
    }

    public ScrollerCustomDuration(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ScrollerCustomDuration(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        mScrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollFactor));
    }



}
