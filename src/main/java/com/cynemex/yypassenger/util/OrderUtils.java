package com.cynemex.yypassenger.util;

/**
 * Order sub-status checks.
 */
public class OrderUtils {

    /**
     * True while a new order still waits for a driver to take it (sub status 1xx; taken orders
     * are 200 and up).
     */
    public static boolean isWaitingStatus(int subStatus) {
        // 100 and 199 are waiting, 200 is not; values under 100 also give false.
        return subStatus >= 100 && subStatus < 200;
    }
}
