package com.cynemex.yypassenger.util;

/**
 * How a driver is named to the passenger.
 */
public class NameFormatUtil {

    /** The surname with "师傅" (王师傅); "" when there is no name. */
    public static String format(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "";
        }
        String trimmed = name.trim();
        // offsetByCodePoints keeps a first character above U+FFFF whole; only that one character
        // is kept before the suffix.
        return trimmed.substring(0, trimmed.offsetByCodePoints(0, 1)) + "师傅";
    }
}
