package com.mob.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/** Stand-in for MobTools' BitmapHelper (ShareSDK's base; not served by a registry): saves a bitmap as a PNG in the cache folder. */
public final class BitmapHelper {

    private BitmapHelper() {
    }

    /** The saved file's path. */
    public static String saveBitmap(Context context, Bitmap bitmap) throws Throwable {
        File file = new File(context.getCacheDir(), "images/" + System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
