package com.cynemex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * One short toast at a time; a new text replaces the one showing. {@link #init} is called once
 * with the application. Texts may be shown from any thread.
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static ToastUtils instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast toast;

    private ToastUtils(Context context) {
        // Keeps the application context, so the static instance holds no activity; that is why the
        // lint warning on the field is suppressed.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new ToastUtils(context);
    }

    public static ToastUtils getInstance() {
        return instance;
    }

    public void show(@StringRes int message) {
        show(context.getString(message));
    }

    public void show(final String message) {
        // Toasts are made on the main thread. A call from any other thread is posted there and
        // returns at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> show(message));
            return;
        }
        // Cancelling the previous toast lets the new text show at once instead of waiting behind
        // it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
