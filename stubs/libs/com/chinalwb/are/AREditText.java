package com.chinalwb.are;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;

/**
 * Stand-in for the rich editor's AREditText (com.chinalwb.are): the multi-line text field of an
 * AREditor, whose styles are kept as spans of its Editable.
 */
public class AREditText extends EditText {

    public AREditText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        setGravity(Gravity.TOP | Gravity.START);
        setMinLines(3);
    }
}
