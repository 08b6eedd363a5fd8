package com.cynemex.yypassenger.util;

import android.text.InputFilter;

/**
 * Keeps the text at most this many characters long.
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {

    /**
     * Counts UTF-16 chars, so a character above U+FFFF uses two of max.
     */
    public MaxLengthFilter(int max) {
        super(max);
    }
}
