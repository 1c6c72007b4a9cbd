/*
 * An EditText with the Open Sans Light typeface and a custom cursor, plus an optional decimal mode
 * driven by isDouble. In decimal mode the field is single-line and the shared TextWatcher from
 * StruqturApp is attached. In that mode getTextValue turns commas into dots, and setText writes
 * dots as commas when the current text already contains a comma.
 */
package com.rallalia.struqtur.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;

import java.lang.reflect.Field;

public class EditTextOpenSansLight extends EditText {

    private Context context = null;
/**
 * Only the two-argument constructor reads this from XML; the other constructors leave it false
 * until setDouble is called.
 */
boolean isDouble;
    public EditTextOpenSansLight(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EditTextOpenSansLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.EditTextOpenSansLight,
                0, 0);
        try {
            // Index 0 is the first attribute of the EditTextOpenSansLight styleable. Recycling in
            // finally returns the TypedArray even if reading fails.
            isDouble = a.getBoolean(0,false);
        } finally {
            a.recycle();
        }
        init();
    }


    public EditTextOpenSansLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public boolean isDouble() {
        return isDouble;
    }

    /**
     * Reruns init, so the typeface and cursor are applied again, and a true value attaches the
     * watcher again.
     */
    public void setDouble(boolean aDouble) {
        isDouble = aDouble;
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            setTypeface(StruqturApp.openSansLight);
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(this, R.drawable.cursor_drawable);
            } catch (Exception ignored) {
            }
            if(isDouble){
                setSingleLine(true);
                checkValidDouble();
            }
        }
    }
    /**
     * For example, "3,5" in decimal mode returns "3.5"; outside decimal mode the text is returned
     * unchanged.
     */
    public String getTextValue(){
        if(!isDouble){
            return getText().toString();
        }else{
           return  getText().toString().replace(",", ".");
        }
    }
    /**
     * For example, with current text "1,2", setText("3.4") shows "3,4". With no comma present, the
     * text is set as given. A NullPointerException thrown inside is caught, leaving the text
     * unchanged.
     */
    public void setText(String text){
        try {

            if (!isDouble) {
                super.setText(text);
            } else {
                if (getText().toString().contains(",")) {
                    text = text.replace(".", ",");
                    super.setText(text);
                } else {
                    super.setText(text);
                }
            }
        }catch (NullPointerException e){

        }
    }
    /**
     * Adds the app-wide watcher held in StruqturApp.textWatcher to this field.
     */
    private void checkValidDouble(){
        this.addTextChangedListener(StruqturApp.textWatcher);
    }
}
