/*
 * Draws map markers from avatars on a new ARGB_8888 bitmap, sized in dp from the screen density.
 */
package com.cynemex.yypassenger.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapUtils {

    /**
     * A map marker from an avatar: the picture drawn 36dp wide on a white 40dp disc.
     */
    public static Bitmap createMarkerBitmap(Context context, Bitmap avatar) {
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3 the marker is 120 px square and the border is 6 px, so the avatar fills the
        // 108 px square from 6 to 114.
        int size = Math.round(40 * density);
        float border = 2 * density;
        Bitmap marker = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(marker);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // The whole avatar is scaled into the inset square, so a non-square picture is stretched
        // to fit, and the square's corners reach past the white disc.
        canvas.drawBitmap(avatar, new Rect(0, 0, avatar.getWidth(), avatar.getHeight()),
                new RectF(border, border, size - border, size - border), paint);
        return marker;
    }
}
