package com.cynemex.yypassenger.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

/**
 * Phone calls and how mobile numbers are shown.
 */
public class PhoneUtils {

    /**
     * Calls the number straight away when the app holds CALL_PHONE, otherwise opens the dialer
     * with it.
     */
    public static void call(Context context, String number) {
        // Checked on each call, since the permission can be granted or revoked at runtime.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            // Starting an activity from a non-Activity context requires NEW_TASK, or startActivity
            // throws.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            com.cynemex.utils.PhoneUtils.dial(context, number);
        }
    }

    /**
     * An 11-digit mobile number with its middle four digits hidden (138****5678); anything else
     * as it is, null as "".
     */
    public static String format(String mobile) {
        if (mobile == null) {
            return "";
        }
        // Counts characters, so numbers with spaces or a country prefix are returned unmasked;
        // "13812345678" becomes "138****5678".
        if (mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
