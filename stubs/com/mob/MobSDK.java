package com.mob;

import android.content.Context;

/** Stand-in for MobSDK (ShareSDK's base; not served by a registry): keeps the application context. */
public final class MobSDK {
    private static Context context;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
