/*
 * Builds a dial intent and starts it from whatever context is given.
 */
package com.cynemex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the phone's dialer with a number filled in.
 */
public class PhoneUtils {

    public static void dial(Context context, String number) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    static void start(Context context, Intent intent) {
        // Android requires NEW_TASK when an activity is started from a non-Activity context, such
        // as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
