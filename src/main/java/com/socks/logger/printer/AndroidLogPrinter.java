/*
 * Writes a message to android.util.Log at level codes 1–6 (verbose, debug, info, warn, error,
 * wtf), splitting it into pieces of 4000 characters so each piece goes in a separate call.
 */
package com.socks.logger.printer;

import android.util.Log;

public class AndroidLogPrinter {

    public static void print(int type, String tag, String msg) {
        int msgLength = msg.length();
        int start = 0;
        // messages are written in chunks of 4000 characters
        int totalLoop = msgLength / 4000;

        // Example: 9000 characters gives two full chunks and then a final 1000. Exactly 8000 gives
        // two chunks and then an empty final call.
        if (totalLoop > 0) {
            for (int i = 0; i < totalLoop; ++i) {
                printChunk(type, tag, msg.substring(start, start + 4000));
                start += 4000;
            }
            msg = msg.substring(start, msgLength);
        }
        printChunk(type, tag, msg);
    }

    private static void printChunk(int type, String tag, String msg) {
        // Codes outside 1–6 print nothing.
        switch (type) {
            case 1:
                Log.v(tag, msg);
                break;
            case 2:
                Log.d(tag, msg);
                break;
            case 3:
                Log.i(tag, msg);
                break;
            case 4:
                Log.w(tag, msg);
                break;
            case 5:
                Log.e(tag, msg);
                break;
            case 6:
                Log.wtf(tag, msg);
        }
    }
}
