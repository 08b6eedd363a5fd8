package com.cynemex.yypassenger.util;

/**
 * The window after a trip ends (arrival, or the order being closed) during which the passenger
 * still reaches the driver; after it, calls go to the service line.
 */
public class OrderTimeUtil {

    /** How long after arrival or closing the driver can still be reached. */
    static final long CONTACT_WINDOW_MS = 30 * 60 * 1000L;

    /**
     * True when the arrive-or-close time is set (not 0) and the window after it has passed.
     */
    public static boolean isExpired(long arriveOrCloseTime) {
        // The window is 1,800,000 ms; exactly at the limit is not yet expired, and 0 never
        // expires.
        return arriveOrCloseTime > 0 && System.currentTimeMillis() - arriveOrCloseTime > CONTACT_WINDOW_MS;
    }
}
