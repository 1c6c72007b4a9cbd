/*
 * A TextView that draws its text in the shared typeface StruqturApp.fontAwesome.
 */
package com.rallalia.struqtur.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rallalia.struqtur.StruqturApp;

public class TextFontAwsome extends TextView{
    private Context context = null;


    public TextFontAwsome(Context context)
    {
        super(context);
        this.context = context;
        init();
    }

    public TextFontAwsome(Context context, AttributeSet attr)
    {
        super(context, attr);
        this.context = context;
        init();
    }

    public TextFontAwsome(Context context, AttributeSet attr, int defStyle)
    {
        super(context, attr, defStyle);
        this.context = context;
        init();
    }


    /**
     * Called from each constructor; in the layout editor the typeface is not applied, so the
     * preview keeps the default font instead of reading the app-wide field.
     */
    private  void init()
    {
        if(!isInEditMode())
        {
            setTypeface(StruqturApp.fontAwesome);
        }
    }
}
