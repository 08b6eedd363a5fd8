package com.cynemex.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Checks made before the app starts: a rooted device or an emulator.
 */
public class SecurityUtils {

    /**
     * Only existence is checked; nothing is run.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/system/app/Superuser.apk"};

    /** True when an su binary or the Superuser app is installed. */
    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            // File.exists gives false for a path the app may not stat, so such a path counts as
            // absent.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** True when the build properties are those of the SDK emulators (goldfish/ranchu, sdk builds, Genymotion). */
    public static boolean isEmulator(Context context) {
        // Any one match is enough; only Build constants are read, so the answer never changes
        // within a process.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || "goldfish".equals(Build.HARDWARE)
                || "ranchu".equals(Build.HARDWARE)
                || Build.PRODUCT.startsWith("sdk");
    }
}
