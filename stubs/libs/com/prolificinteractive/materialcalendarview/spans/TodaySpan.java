package com.prolificinteractive.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * Stand-in for the TodaySpan the app puts in material-calendarview's spans package (no published
 * version has it), written from the app's calls: draws a ring of the given radius (px) and colour
 * around the day label.
 */
public class TodaySpan implements LineBackgroundSpan {

    private final float radius;
    private final int color;

    public TodaySpan(int radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                               int bottom, CharSequence text, int start, int end, int lineNumber) {
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        float oldWidth = paint.getStrokeWidth();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 10);
        canvas.drawCircle((left + right) / 2f, (top + bottom) / 2f, radius, paint);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
        paint.setStrokeWidth(oldWidth);
    }
}
