package com.socks.logger;

import android.text.TextUtils;
import android.util.Log;

/**
 * Helpers shared by the block printers: the border lines drawn around a formatted message and the
 * test for lines not worth printing.
 */
public final class LogUtil {

    private LogUtil() {
    }

    /** Lines made only of whitespace (or nothing) are skipped. */
    public static boolean isBlankLine(String line) {
        // TextUtils.isEmpty covers null, so a null line is skipped rather than throwing.
        return TextUtils.isEmpty(line) || line.trim().isEmpty();
    }

    /**
     * Written at debug level under the caller's tag, like the body lines between the borders.
     */
    public static void printBorder(String tag, boolean isTop) {
        if (isTop) {
            Log.d(tag, "╔═══════════════════════════════════════════════════════════════════════════════════════");
        } else {
            Log.d(tag, "╚═══════════════════════════════════════════════════════════════════════════════════════");
        }
    }
}
