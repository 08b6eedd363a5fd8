package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amap.api.maps.MapsInitializer;

/** Stand-in for the AMap map SDK's BitmapDescriptor: a marker image, from a bitmap or a drawable resource. */
public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The image; a resource is decoded on first use (null when it can't be). */
    public Bitmap getBitmap() {
        if (bitmap == null && resourceId != 0 && MapsInitializer.context != null) {
            bitmap = BitmapFactory.decodeResource(MapsInitializer.context.getResources(), resourceId);
        }
        return bitmap;
    }
}
