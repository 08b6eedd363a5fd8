package com.cynemex.yypassenger.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.StringRes;

/**
 * String resources for code that holds no Context; {@link #init} is called once with the
 * application.
 */
public class ResourceUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context context) {
        // Keeps the application context, which lives as long as the process, so the static field
        // holds no activity.
        ResourceUtils.context = context.getApplicationContext();
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        // Before init the context is null and this throws NullPointerException.
        return context.getString(id, formatArgs);
    }
}
