package com.cynemex.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Writes the bitmap as a JPEG to the path (parent folders are made) and returns the path, or
     * null when it could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // If the folder cannot be made, opening the file throws and the method returns null.
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The stream is closed before the caller gets the path.
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
