/*
 * Unlike MPAndroidChart's BarChart, this stub draws no x or y axes and no grid lines, and it
 * cannot be dragged or zoomed.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.2's BarChart, written from the app's calls: an XML view that draws
 * the stacked bars of its BarData (the sets of one x index side by side, negative segments below
 * the axis, one colour per stack segment), the x labels, the values, an optional legend and the
 * description, and reports a tapped segment to its OnChartValueSelectedListener.
 */
public class BarChart extends View {

    /** Visits one drawn stack segment; returning true stops the walk. */
    private interface SegmentVisitor {
        boolean visit(int setIndex, IBarDataSet set, BarEntry entry, int stackIndex, float value, RectF rect);
    }

    private final float dp = getResources().getDisplayMetrics().density;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final DecimalFormat format = new DecimalFormat("0.#");
    private final Legend legend = new Legend();
    private BarData data;
    private String description = "";
    private boolean drawValueAboveBar = true;
    private OnChartValueSelectedListener listener;
    private Highlight selected;
    private float phase = 1f;
    private float downX, downY;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        selected = null;
        invalidate();
    }

    public void clear() {
        data = null;
        selected = null;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean above) {
        drawValueAboveBar = above;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Grows the bars from the axis over the longer of the two durations (ms). */
    public void animateXY(int durationX, int durationY) {
        // MPAndroidChart animates the x and y phases separately, each over its own duration. This
        // stub grows every bar with one phase over the longer of the two durations, so the shorter
        // duration has no effect.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float bottomBand() {
        return 16 * dp + ((legend.isEnabled() || !description.isEmpty()) ? 14 * dp : 0);
    }

    private int slotCount() {
        int n = data.getXVals().size();
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                n = Math.max(n, e.getXIndex() + 1);
            }
        }
        return Math.max(n, 1);
    }

    /** Walks every stack segment of every bar with its rectangle on screen. */
    private boolean eachSegment(SegmentVisitor visitor) {
        if (data == null) {
            return false;
        }
        List<IBarDataSet> sets = data.getDataSets();
        float min = 0, max = 0;
        for (IBarDataSet set : sets) {
            for (BarEntry e : set.getEntries()) {
                float pos = 0, neg = 0;
                for (float v : e.getVals()) {
                    if (v >= 0) pos += v; else neg += v;
                }
                max = Math.max(max, pos);
                min = Math.min(min, neg);
            }
        }
        if (max == min) {
            max = 1;
        }
        max += (max - min) * 0.1f;
        float left = 8 * dp, top = 8 * dp + 14 * dp;
        float bottom = getHeight() - 8 * dp - bottomBand();
        float scale = (bottom - top) / (max - min);
        float zero = bottom + min * scale;
        float slot = (getWidth() - 2 * left) / slotCount();
        float sub = slot / Math.max(sets.size(), 1);
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            float barWidth = sub * (1 - set.getBarSpacePercent() / 100f);
            for (BarEntry e : set.getEntries()) {
                float x = left + e.getXIndex() * slot + s * sub + (sub - barWidth) / 2;
                float pos = 0, neg = 0;
                float[] vals = e.getVals();
                for (int j = 0; j < vals.length; j++) {
                    float v = vals[j];
                    float from = v >= 0 ? pos : neg;
                    if (v >= 0) pos += v; else neg += v;
                    float to = v >= 0 ? pos : neg;
                    rect.set(x, zero - Math.max(from, to) * scale * phase, x + barWidth,
                            zero - Math.min(from, to) * scale * phase);
                    if (visitor.visit(s, set, e, j, v, rect)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float baseline = getHeight() - 8 * dp;
        textPaint.setTypeface(null);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(9 * dp);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - 8 * dp, baseline, textPaint);
        // When there is no data, this stub draws only the description. MPAndroidChart draws its
        // no-data message instead.
        if (data == null) {
            return;
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        if (legend.isEnabled()) {
            float x = 8 * dp;
            for (IBarDataSet set : data.getDataSets()) {
                String[] labels = set.getStackLabels();
                for (int i = 0; i < set.getColorCount(); i++) {
                    String label = labels != null && i < labels.length ? labels[i] : (i == 0 ? set.getLabel() : null);
                    if (label == null) {
                        continue;
                    }
                    barPaint.setColor(set.getColor(i));
                    canvas.drawRect(x, baseline - 8 * dp, x + 8 * dp, baseline, barPaint);
                    x += 11 * dp;
                    canvas.drawText(label, x, baseline, textPaint);
                    x += textPaint.measureText(label) + 8 * dp;
                }
            }
        }

        eachSegment((s, set, e, stack, v, r) -> {
            barPaint.setColor(set.getColor(stack));
            canvas.drawRect(r, barPaint);
            if (selected != null && set.isHighlightEnabled() && selected.getDataSetIndex() == s
                    && selected.getXIndex() == e.getXIndex() && selected.getStackIndex() == stack) {
                barPaint.setColor(Color.argb(100, 0, 0, 0));
                canvas.drawRect(r, barPaint);
            }
            return false;
        });

        textPaint.setTypeface(data.getValueTypeface());
        textPaint.setTextAlign(Paint.Align.CENTER);
        eachSegment((s, set, e, stack, v, r) -> {
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(set.getValueTextSize() * dp);
            if (drawValueAboveBar) {
                if (stack == e.getVals().length - 1 && e.getVal() != 0) {
                    float y = e.getVal() > 0 ? r.top - 3 * dp : r.bottom + textPaint.getTextSize();
                    canvas.drawText(format.format(e.getVal()), r.centerX(), y, textPaint);
                }
            } else if (v != 0 && r.height() >= textPaint.getTextSize()) {
                canvas.drawText(format.format(v), r.centerX(), r.centerY() + textPaint.getTextSize() / 3, textPaint);
            }
            return false;
        });

        List<String> xVals = data.getXVals();
        textPaint.setTypeface(null);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * dp);
        float slot = (getWidth() - 16 * dp) / slotCount();
        float widest = 0;
        for (String label : xVals) {
            widest = Math.max(widest, textPaint.measureText(label));
        }
        int step = Math.max(1, (int) Math.ceil((widest + 4 * dp) / slot));
        float y = getHeight() - 8 * dp - bottomBand() + 12 * dp;
        for (int i = 0; i < xVals.size(); i += step) {
            canvas.drawText(xVals.get(i), 8 * dp + (i + 0.5f) * slot, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                performClick();
                tap(event.getX(), event.getY());
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void tap(float x, float y) {
        final BarEntry[] hit = new BarEntry[1];
        selected = null;
        eachSegment((s, set, e, stack, v, r) -> {
            if (r.contains(x, y)) {
                hit[0] = e;
                selected = new Highlight(e.getXIndex(), s, stack);
                return true;
            }
            return false;
        });
        invalidate();
        if (listener == null) {
            return;
        }
        if (selected != null) {
            listener.onValueSelected(hit[0], selected.getDataSetIndex(), selected);
        } else {
            listener.onNothingSelected();
        }
    }
}
