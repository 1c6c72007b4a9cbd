package com.rallalia.struqtur.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that can be zoomed by pinching or double-tapping, and panned while zoomed. Zooming
 * works once setZoom has been called: the image is then fitted to the view and scaled by the zoom
 * around its centre, and it is fitted again when the drawable or the view size changes. While
 * the image is wider than the view it scrolls horizontally, so a ViewPager pages only when an
 * edge is reached.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    /**
     * Maps the drawable onto the view. fit rebuilds it from scratch, while gestures add to it.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final RectF rect = new RectF();
    /**
     * This is the zoom relative to the fitted size, always between 1 and MAX_ZOOM.
     */
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the gesture, so the later scroll and double-tap events
                // arrive.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Pans by the finger movement; applyMatrix then pulls the image back so that no
                // gap opens at an edge.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap on a zoomed image returns it to the fit. Otherwise the image zooms
                // 2.5 times around the tap point.
                if (zoom > 1f) {
                    setZoom(1f);
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /**
     * Fits the image to the view and zooms it by the given factor, kept between 1 (fitted) and 4.
     */
    public void setZoom(float scale) {
        zoom = Math.max(1f, Math.min(MAX_ZOOM, scale));
        setScaleType(ScaleType.MATRIX);
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // zoomMatrix is still null while the superclass constructor sets the XML source
        if (zoomMatrix != null && getScaleType() == ScaleType.MATRIX) {
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getScaleType() == ScaleType.MATRIX) {
            fit();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until setZoom has switched the view to MATRIX, it behaves as a plain ImageView.
        if (getScaleType() != ScaleType.MATRIX || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getPointerCount() > 1 && getParent() != null) {
            // a pinch belongs to the image, not to a scrolling parent
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consumes every event so that the whole gesture stays with this view.
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getScaleType() != ScaleType.MATRIX || !imageRect()) {
            return false;
        }
        // Half a pixel of tolerance keeps rounding from leaving the image scrollable once an edge
        // is reached.
        return direction < 0 ? rect.left < -0.5f : rect.right > getWidth() + 0.5f;
    }

    private void fit() {
        Drawable drawable = getDrawable();
        // Does nothing until the view is laid out and the drawable has a size. onSizeChanged and
        // setImageDrawable call it again later.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        zoomMatrix.setRectToRect(rect, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // For example, a 2000x1000 image in a 1000x1000 view fits at 0.5, giving 1000x500. A zoom
        // of 2 then makes it 2000x1000 around the view centre.
        zoomMatrix.postScale(zoom, zoom, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        // The factor is cut to what the clamp allows: at zoom 3.5, a factor of 2 becomes about
        // 1.14.
        factor = newZoom / zoom;
        zoom = newZoom;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /**
     * Keeps the image on screen: centred on an axis where it is smaller than the view, otherwise
     * with no gap between its edges and the view's, then shows it.
     */
    private void applyMatrix() {
        if (!imageRect()) {
            return;
        }
        zoomMatrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
        setImageMatrix(zoomMatrix);
    }

    /**
     * Returns the shift along one axis for an image span from start to end in a view of the given
     * size. With size 100, span 10..60 gives 15 (centred at 25..75), span 20..220 gives -20, and
     * span -150..50 gives 50.
     */
    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    /**
     * Puts the drawable's bounds on screen, under the zoom matrix, into rect; false without a
     * drawable of known size.
     */
    private boolean imageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return false;
        }
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        zoomMatrix.mapRect(rect);
        return true;
    }
}
