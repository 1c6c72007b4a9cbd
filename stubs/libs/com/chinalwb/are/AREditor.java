package com.chinalwb.are;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinalwb.are.styles.ARE_Helper;

/**
 * Stand-in for the rich editor's AREditor (com.chinalwb.are), written from the app's calls: an XML
 * view holding a toolbar (bold, italic, underline) above the AREditText it creates. A toolbar
 * button toggles its style on the selection (or, with no selection, for the text typed next) and
 * then calls ARE_Helper's OnFeaturedApplied callback; getHtml() gives the styled text as HTML.
 */
public class AREditor extends LinearLayout {

    private final AREditText editText;

    /**
     * Only bold, italic and underline are offered here; the library's AREditor toolbar has many
     * more styles, such as lists, colours and images.
     */
    public AREditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout toolbar = new LinearLayout(context);
        addView(toolbar);
        addButton(toolbar, "B", new StyleSpan(Typeface.BOLD));
        addButton(toolbar, "I", new StyleSpan(Typeface.ITALIC));
        addButton(toolbar, "U", new UnderlineSpan());
        editText = new AREditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public AREditText getARE() {
        return editText;
    }

    public String getHtml() {
        return Html.toHtml(editText.getText());
    }

    private void addButton(LinearLayout toolbar, String label, CharacterStyle style) {
        TextView button = new TextView(getContext());
        SpannableString text = new SpannableString(label);
        text.setSpan(style, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        button.setText(text);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(v -> {
            toggle(style);
            ARE_Helper.featureApplied();
        });
        toolbar.addView(button);
    }

    /** Removes the style from the selection where it has it, else adds it there. */
    private void toggle(CharacterStyle style) {
        Editable text = editText.getText();
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(start, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        boolean removed = false;
        for (CharacterStyle span : text.getSpans(start, end, style.getClass())) {
            if (style instanceof StyleSpan && ((StyleSpan) span).getStyle() != ((StyleSpan) style).getStyle()) {
                continue;
            }
            int spanStart = text.getSpanStart(span), spanEnd = text.getSpanEnd(span), flags = text.getSpanFlags(span);
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(copy(style), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(copy(style), end, spanEnd, flags);
            }
            removed = true;
        }
        if (!removed) {
            text.setSpan(copy(style), start, end,
                    start == end ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private static CharacterStyle copy(CharacterStyle style) {
        return style instanceof StyleSpan ? new StyleSpan(((StyleSpan) style).getStyle()) : new UnderlineSpan();
    }
}
