package com.cynemex.utils;

import java.util.regex.Pattern;

/**
 * Flight number check.
 */
public class PhoneUtils2 {

    /** Two-character airline code (letters or a letter and a digit), then 1 to 4 digits, e.g. CA1234, 3U8881. */
    private static final Pattern FLIGHT_NUMBER = Pattern.compile("^(?:[A-Z]{2}|[A-Z]\\d|\\d[A-Z])\\d{1,4}$");

    public static boolean isFlightNumber(String text) {
        // Upper-cased first, so "ca1234" matches; spaces are not trimmed and fail.
        return text != null && FLIGHT_NUMBER.matcher(text.toUpperCase()).matches();
    }
}
