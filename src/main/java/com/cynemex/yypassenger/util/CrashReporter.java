package com.cynemex.yypassenger.util;

import android.content.Context;
import android.util.Log;

/**
 * Crash reporting without a crash service: an uncaught exception is logged with the app's
 * details, then handed to the handler that was installed before (which ends the process).
 */
public class CrashReporter {

    private static final String TAG = "CrashReporter";

    /**
     * @param appKey       the crash service key from the settings (logged, no service is called)
     * @param iconRes      the app icon (unused without a service's upgrade dialog)
     * @param mainActivity the screen the app restarts on, logged with the report
     */
    public static void init(Context context, String appKey, int iconRes, Class<?> mainActivity) {
        // Read before installing ours so each crash still reaches it; calling init twice logs
        // every crash twice.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Read once here rather than inside the handler.
        final String app = context.getPackageName();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e(TAG, "crash in " + app + " (key " + appKey + ", main " + mainActivity.getSimpleName()
                    + ") on thread " + thread.getName(), error);
            // With no earlier handler the exception is only logged.
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
