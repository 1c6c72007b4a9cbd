/*
 * Callers change state through showProgress and showPercentage, each of which stores a field and
 * invalidates so onDraw repaints from progress and showPercentage. Measuring asks for a 40dp
 * square unless the parent's spec forces another size. All three paints share one colour, read
 * once in the constructor.
 */
package com.rallalia.struqtur.customprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round upload progress: a ring that fills clockwise from the top, with the percentage in its
 * centre when showPercentage(true) is set. It is drawn in the theme's accent colour.
 */
public class IjProgressBar extends View {

    /**
     * Preferred width and height in dp, turned into pixels in onMeasure.
     */
    private static final int DEFAULT_SIZE_DP = 40;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Stays within 0–100 because showProgress clamps it; starts at 0.
     */
    private int progress;
    private boolean showPercentage;

    public IjProgressBar(Context context) {
        this(context, null);
    }

    public IjProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Reads colorAccent from the context's theme, falling back to Color.DKGRAY where the theme
        // has none; the TypedArray is recycled right after.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, Color.DKGRAY);
        a.recycle();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(color);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setColor(color);
        // The track uses the same colour at alpha 60 of 255, so the unfilled ring shows faintly
        // behind the arc.
        trackPaint.setAlpha(60);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
        textPaint.setColor(color);
    }

    public void showPercentage(boolean show) {
        showPercentage = show;
        invalidate();
    }

    /**
     * Shows the given percentage, kept between 0 and 100.
     */
    public void showProgress(int percentage) {
        progress = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        // resolveSize keeps the preferred size under UNSPECIFIED or a larger AT_MOST, takes the
        // exact size under EXACTLY, and shrinks to a smaller AT_MOST; at density 2, 40dp is 80px.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A stroke is centred on its path, so taking one stroke width off the diameter keeps the
        // outer half-stroke inside the padded box; an 80px box with a 6px stroke gives radius (80
        // - 6) / 2 = 37.
        float radius = (Math.min(width, height) - progressPaint.getStrokeWidth()) / 2;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(oval, trackPaint);
        // Angle -90 is twelve o'clock and the sweep is progress as a share of 360, so 25 sweeps 90
        // degrees to three o'clock; multiplying by 360f first keeps the division in float.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
        if (showPercentage) {
            // ascent is negative and descent positive, so subtracting their average from cy puts
            // the text's vertical middle, not its baseline, on the centre.
            canvas.drawText(progress + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
