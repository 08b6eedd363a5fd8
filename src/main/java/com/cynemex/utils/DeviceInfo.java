package com.cynemex.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Device and app details sent with the login and error reports.
 */
public class DeviceInfo {

    /** The device's Android id, or "" when the system has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never returns null, so callers can send the value without a check.
        return id == null ? "" : id;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The app's versionName, or "" when the package cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            // versionName can be absent from the manifest, which gives null here.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The distribution channel from the manifest's CHANNEL meta-data, else "official". */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A numeric manifest value is stored in the bundle as a number, so get and
            // String.valueOf read it where getString would give null.
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "official";
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }
}
