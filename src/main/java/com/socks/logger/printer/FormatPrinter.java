package com.socks.logger.printer;

import android.util.Log;

import com.socks.logger.LogUtil;
import com.socks.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Prints a JSON message indented, one line per call, between two border lines; text that is not
 * JSON is printed as it is.
 */
public class FormatPrinter {

    private static String formatJson(String msg) {
        String trimmed = msg.trim();
        try {
            // Only text that starts with { or [ once trimmed is tried; otherwise the untrimmed msg
            // is returned.
            if (trimmed.startsWith("{")) {
                // Indented by 4 spaces per level.
                return new JSONObject(trimmed).toString(4);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            // not JSON after all: printed unformatted
        }
        return msg;
    }

    public static void print(String tag, String msg, String headString) {
        // A null message prints a fixed note after the head; otherwise the head is a line of its
        // own above the body.
        msg = msg == null ? headString + "Log with null object" : headString + Logger.LINE_SEPARATOR + formatJson(msg);
        LogUtil.printBorder(tag, true);
        for (String line : msg.split(Logger.LINE_SEPARATOR)) {
            if (!LogUtil.isBlankLine(line)) {
                // Each line starts with the side border so the block reads as one box.
                Log.d(tag, "║ " + line);
            }
        }
        LogUtil.printBorder(tag, false);
    }
}
