/*
 * An EditText that uses the Open Sans Bold typeface kept on StruqturApp and a custom cursor
 * drawable.
 */
package com.rallalia.struqtur.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;

import java.lang.reflect.Field;

public class EditTextOpenSansBold extends EditText {

    private Context context = null;

    public EditTextOpenSansBold(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EditTextOpenSansBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EditTextOpenSansBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Runs only outside edit mode. The cursor drawable is set through reflection on TextView's
     * private mCursorDrawableRes field. Any failure there is ignored, which leaves the default
     * cursor but keeps the typeface.
     */
    private void init() {
        if (!isInEditMode()) {
            setTypeface(StruqturApp.openSansBold);
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(this, R.drawable.cursor_drawable);
            } catch (Exception ignored) {
            }
        }

    }
}
