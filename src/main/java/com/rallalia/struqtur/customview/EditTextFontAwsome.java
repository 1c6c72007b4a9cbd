/*
 * An EditText that uses the Font Awesome typeface kept on StruqturApp and a custom cursor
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

public class EditTextFontAwsome extends EditText {

    private Context context = null;

    public EditTextFontAwsome(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EditTextFontAwsome(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EditTextFontAwsome(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Skipped in edit mode (the layout preview). Reflection writes the cursor resource into
     * TextView's private field mCursorDrawableRes. If that fails, the exception is ignored and the
     * platform's default cursor stays.
     */
    private void init() {
        if (!isInEditMode()) {
            setTypeface(StruqturApp.fontAwesome);
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(this, R.drawable.cursor_drawable);
            } catch (Exception ignored) {
            }
        }

    }
}
