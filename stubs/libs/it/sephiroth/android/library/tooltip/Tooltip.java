/*
 * show() only posts open() to the anchor's message queue after the show delay, and open() gives up
 * if the anchor is no longer attached to a window by then. Otherwise it builds a column of the
 * optional arrow over a rounded text bubble and measures it against the screen width. It clamps
 * the popup so it stays on screen, and sets the arrow's margin so the arrow stays under the
 * anchor's centre. The optional circle on the anchor is removed when the popup is dismissed.
 */
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.PathShape;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for the target tooltip library 1.3 (it.sephiroth.android.library.tooltip), written from
 * the app's calls: make(context, builder).show() shows the text in a popup centred below the
 * anchor, with an arrow pointing at it, coloured by android:textColor and android:background of the
 * builder's style. Any touch closes it (once the activate delay has passed) and is consumed.
 */
public final class Tooltip {

    private Tooltip() {
    }

    public enum Gravity {
        /** Below the anchor. */
        BOTTOM
    }

    /** When a tooltip closes: TOUCH_ANYWHERE_CONSUME closes it on any touch and consumes the touch. */
    public static final class ClosePolicy {
        public static final ClosePolicy TOUCH_ANYWHERE_CONSUME = new ClosePolicy();

        private ClosePolicy() {
        }
    }

    public interface TooltipView {
        void show();
    }

    public static final class Builder {
        private View anchor;
        private long closeTimeout, activateDelay, showDelay;
        private CharSequence text;
        private Typeface typeface;
        private int maxWidth, styleId;
        private boolean arrow, overlay;

        /** The id only names the tooltip; the modal close policy already keeps one on screen at a time. */
        public Builder(int id) {
        }

        /**
         * The gravity argument is ignored and the tooltip always opens below the anchor, whereas
         * the library places it by the gravity given.
         */
        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            return this;
        }

        /** A timeout above 0 also closes the tooltip after that many ms. */
        public Builder closePolicy(ClosePolicy policy, long timeout) {
            // The policy argument is ignored, so every tooltip closes on any touch, whereas the
            // library closes it as the policy passed says.
            closeTimeout = timeout;
            return this;
        }

        public Builder activateDelay(long ms) {
            activateDelay = ms;
            return this;
        }

        public Builder showDelay(long ms) {
            showDelay = ms;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /** In px. */
        public Builder maxWidth(int px) {
            maxWidth = px;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        /** Marks the anchor with a translucent circle while the tooltip shows. */
        public Builder withOverlay(boolean overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static TooltipView make(Context context, Builder builder) {
        return () -> builder.anchor.postDelayed(() -> open(context, builder), builder.showDelay);
    }

    private static void open(Context context, Builder b) {
        View anchor = b.anchor;
        if (anchor.getWindowToken() == null) {
            return;
        }
        float dp = context.getResources().getDisplayMetrics().density;
        // obtainStyledAttributes wants the attributes in ascending id order: textColor before background.
        TypedArray a = context.obtainStyledAttributes(b.styleId,
                new int[]{android.R.attr.textColor, android.R.attr.background});
        int textColor = a.getColor(0, Color.WHITE);
        int background = a.getColor(1, Color.DKGRAY);
        a.recycle();

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int arrowWidth = (int) (16 * dp), arrowHeight = (int) (8 * dp);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowWidth, arrowHeight);
        if (b.arrow) {
            View arrow = new View(context);
            Path path = new Path();
            path.moveTo(0, arrowHeight);
            path.lineTo(arrowWidth / 2f, 0);
            path.lineTo(arrowWidth, arrowHeight);
            path.close();
            ShapeDrawable shape = new ShapeDrawable(new PathShape(path, arrowWidth, arrowHeight));
            shape.getPaint().setColor(background);
            arrow.setBackground(shape);
            content.addView(arrow, arrowParams);
        }
        TextView textView = new TextView(context);
        textView.setText(b.text);
        textView.setTypeface(b.typeface);
        textView.setTextColor(textColor);
        if (b.maxWidth > 0) {
            textView.setMaxWidth(b.maxWidth);
        }
        int padding = (int) (8 * dp);
        textView.setPadding(padding, padding, padding, padding);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(background);
        bubble.setCornerRadius(4 * dp);
        textView.setBackground(bubble);
        content.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        content.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorCenter = location[0] + anchor.getWidth() / 2;
        int width = content.getMeasuredWidth();
        int x = Math.max(0, Math.min(anchorCenter - width / 2, screenWidth - width));
        arrowParams.leftMargin = Math.max(0, Math.min(anchorCenter - x - arrowWidth / 2, width - arrowWidth));

        PopupWindow popup = new PopupWindow(content, width, content.getMeasuredHeight(), true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        long activeAt = SystemClock.uptimeMillis() + b.activateDelay;
        popup.setTouchInterceptor((v, event) -> {
            if (SystemClock.uptimeMillis() >= activeAt) {
                popup.dismiss();
            }
            return true;
        });
        if (b.overlay) {
            ShapeDrawable circle = new ShapeDrawable(new OvalShape());
            circle.getPaint().setColor(Color.argb(80, Color.red(background), Color.green(background), Color.blue(background)));
            circle.setBounds(0, 0, anchor.getWidth(), anchor.getHeight());
            anchor.getOverlay().add(circle);
            popup.setOnDismissListener(() -> anchor.getOverlay().remove(circle));
        }
        popup.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x, location[1] + anchor.getHeight());
        if (b.closeTimeout > 0) {
            content.postDelayed(popup::dismiss, b.closeTimeout);
        }
    }
}
