/*
 * This view handles no touches, so the camera moves only through code, unlike the SDK's pan, zoom
 * and rotate gestures.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

/**
 * Stand-in for the AMap map SDK's MapView (its native renderer runs only on a device): a plain
 * view that keeps its AMap and draws that map's lines, markers, info windows and my-location icon
 * on a plain background, without tiles.
 */
public class MapView extends FrameLayout {

    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MapsInitializer.initialize(context);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.camera")) {
            double[] c = savedInstanceState.getDoubleArray("amap.camera");
            getMap().moveTo(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], 0, 0));
        }
    }

    /**
     * Empty here because there is no renderer to resume or pause, unlike the SDK, whose map view
     * needs these calls to run its drawing surface.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only stops the my-location client; the SDK also releases the map's native resources here.
     */
    public void onDestroy() {
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            CameraPosition c = map.getCameraPosition();
            outState.putDoubleArray("amap.camera", new double[]{c.target.latitude, c.target.longitude, c.zoom});
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xfff2efe9);
        if (map == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : map.polylines) {
            paint.setColor(line.getOptions().getColor());
            paint.setStrokeWidth(line.getOptions().getWidth());
            float[] last = null;
            for (LatLng point : line.getPoints()) {
                float[] p = map.toScreen(point);
                if (last != null) {
                    canvas.drawLine(last[0], last[1], p[0], p[1], paint);
                }
                last = p;
            }
        }
        for (Marker marker : map.markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            float[] p = map.toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            float top = p[1];
            if (icon != null) {
                canvas.save();
                // Each marker turns by its own angle only; map bearing and tilt are not applied,
                // unlike the SDK.
                canvas.rotate(-marker.getRotateAngle(), p[0], p[1]);
                top = p[1] - icon.getHeight() * marker.getAnchorV();
                canvas.drawBitmap(icon, p[0] - icon.getWidth() * marker.getAnchorU(), top, null);
                canvas.restore();
            }
            View window = marker.getInfoWindow();
            if (marker.isInfoWindowShown() && window != null) {
                int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                window.measure(unspecified, unspecified);
                window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
                canvas.save();
                canvas.translate(p[0] - window.getMeasuredWidth() / 2f, top - window.getMeasuredHeight());
                window.draw(canvas);
                canvas.restore();
            }
        }
        if (map.myLocation != null && map.myLocationStyle.getMyLocationIcon() != null) {
            Bitmap icon = map.myLocationStyle.getMyLocationIcon().getBitmap();
            if (icon != null) {
                float[] p = map.toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
                canvas.drawBitmap(icon, p[0] - icon.getWidth() * map.myLocationStyle.getAnchorU(),
                        p[1] - icon.getHeight() * map.myLocationStyle.getAnchorV(), null);
            }
        }
    }
}
