/*
 * Restricts an editable field to a signed decimal number. The NumberKeyListener base first strips
 * characters outside the accepted set. filter then drops a second minus, any minus not at the very
 * start, a second separator and anything typed in front of an existing minus. getInstance shares
 * one lazily created instance.
 */
package com.rallalia.struqtur.utility;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

/**
 * Key listener for signed decimal numbers: digits, one leading minus sign and one decimal
 * separator, which may be either '.' or ','.
 */
public class SignedDecimalKeyListener extends NumberKeyListener {

    private static final char[] ACCEPTED_CHARS = "0123456789-.,".toCharArray();

    private static SignedDecimalKeyListener sInstance;

    public static synchronized SignedDecimalKeyListener getInstance() {
        if (sInstance == null) {
            sInstance = new SignedDecimalKeyListener();
        }
        return sInstance;
    }

    @Override
    protected char[] getAcceptedChars() {
        return ACCEPTED_CHARS;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Null from the base means every character was accepted; otherwise the later checks run on
        // its stripped copy.
        CharSequence accepted = super.filter(source, start, end, dest, dstart, dend);
        if (accepted != null) {
            source = accepted;
            start = 0;
            end = accepted.length();
        }
        // what the text keeps outside the replaced range
        boolean hasSign = dstart > 0 && dest.charAt(0) == '-' || dstart == 0 && dend < dest.length() && dest.charAt(dend) == '-';
        boolean hasSeparator = false;
        for (int i = 0; i < dest.length(); i++) {
            if ((i < dstart || i >= dend) && (dest.charAt(i) == '.' || dest.charAt(i) == ',')) {
                hasSeparator = true;
            }
        }
        StringBuilder result = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c == '-') {
                // only as the first character, and only once
                if (hasSign || dstart + result.length() > 0) {
                    continue;
                }
                hasSign = true;
            } else if (c == '.' || c == ',') {
                if (hasSeparator) {
                    continue;
                }
                hasSeparator = true;
            } else if (dstart == 0 && dend < dest.length() && dest.charAt(dend) == '-') {
                // nothing may go before the sign
                continue;
            }
            result.append(c);
        }
        // When nothing was dropped, returning accepted (null or the base's copy) keeps that
        // result; otherwise the trimmed text replaces it. Example: typing "." into "-1.5" yields
        // an empty string, so the text stays "-1.5".
        return result.length() == end - start ? accepted : result;
    }
}
