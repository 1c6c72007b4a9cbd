package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout), written from the app's calls:
 * an XML view with two children, the back layer first and the front layer second. The front takes
 * the layout's size; the back gets the front's height and its own width and lies under the right
 * edge. Swiping the front to the left reveals the back (it snaps open or shut on release);
 * close() slides the front back.
 */
public class SwipeRevealLayout extends ViewGroup {

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private int offset;
    private float downX, downY;

    /**
     * This stub passes attrs only to ViewGroup and reads none of them, so layout attributes of the
     * library's SwipeRevealLayout, such as its drag edge, have no effect here. The back layer
     * always lies under the right edge.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getChildAt(1);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getChildAt(0).getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(getPaddingLeft() - getChildAt(0).getWidth(), Math.min(left, getPaddingLeft()));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                offset = left - getPaddingLeft();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                int width = getChildAt(0).getWidth();
                boolean open = xvel < -dragHelper.getMinVelocity()
                        || (xvel <= dragHelper.getMinVelocity() && offset < -width / 2);
                dragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? width : 0), child.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    /** Slides the front layer back over the back layer. */
    public void close(boolean animation) {
        View front = getChildAt(1);
        if (animation) {
            dragHelper.smoothSlideViewTo(front, getPaddingLeft(), front.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            offset = 0;
            front.offsetLeftAndRight(getPaddingLeft() - front.getLeft());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View back = getChildAt(0), front = getChildAt(1);
        measureChild(front, widthMeasureSpec, heightMeasureSpec);
        int width = front.getMeasuredWidth(), height = front.getMeasuredHeight();
        back.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0,
                back.getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View back = getChildAt(0), front = getChildAt(1);
        int right = r - l - getPaddingRight(), top = getPaddingTop();
        back.layout(right - back.getMeasuredWidth(), top, right, top + back.getMeasuredHeight());
        offset = Math.max(-back.getMeasuredWidth(), Math.min(offset, 0));
        int left = getPaddingLeft() + offset;
        front.layout(left, top, left + front.getMeasuredWidth(), top + front.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        if (intercept && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getParent() != null) {
            float dx = Math.abs(event.getX() - downX), dy = Math.abs(event.getY() - downY);
            // A horizontal drag keeps the row's touches; a vertical one is left to the scrolling parent.
            if (dx > touchSlop && dx > dy) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
