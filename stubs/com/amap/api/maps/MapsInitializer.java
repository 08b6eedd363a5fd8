package com.amap.api.maps;

import android.content.Context;

/** Stand-in for the AMap map SDK's MapsInitializer: keeps the application context (set by MapView) for decoding marker images. */
public final class MapsInitializer {
    public static Context context;

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
        MapsInitializer.context = context.getApplicationContext();
    }
}
