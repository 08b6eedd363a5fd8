/*
 * Walks each inserted span by code point and rebuilds it without the characters that isEmoji
 * matches; when nothing is dropped, the edit is left untouched.
 */
package com.cynemex.yypassenger.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (characters outside the basic plane, symbol-type characters and emoji modifiers)
 * from what is typed or pasted.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        // Stepping by charCount keeps a surrogate pair together, so a character outside the basic
        // plane is tested and dropped as a whole.
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            i += Character.charCount(cp);
            if (isEmoji(cp)) {
                dropped = true;
            } else {
                kept.appendCodePoint(cp);
            }
        }
        // Under the InputFilter contract, null accepts the original text as it is; typing "a", one
        // such character and "b" returns "ab".
        return dropped ? kept : null;
    }

    private static boolean isEmoji(int cp) {
        return Character.isSupplementaryCodePoint(cp)
                || Character.getType(cp) == Character.OTHER_SYMBOL
                || cp == 0x200D || (cp >= 0xFE00 && cp <= 0xFE0F);
    }
}
