package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap map SDK's MovingPointOverlay: moves a marker along points at an even
 * speed over the total duration, on the main thread.
 */
public class MovingPointOverlay {

    private static final long FRAME_MILLIS = 50;

    private final Marker marker;
    private final Handler main = new Handler(Looper.getMainLooper());
    private List<LatLng> points = new ArrayList<>();
    private long totalMillis = 10000;
    private long startedAt;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            float fraction = Math.min(1f, (SystemClock.uptimeMillis() - startedAt) / (float) totalMillis);
            marker.setPosition(pointAt(fraction));
            if (fraction < 1f) {
                main.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    /** Sets the path and puts the marker at its first point. */
    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points = new ArrayList<>(points);
        if (!this.points.isEmpty()) {
            marker.setPosition(this.points.get(0));
        }
    }

    /** The duration of the whole move, in seconds. */
    public void setTotalDuration(int seconds) {
        totalMillis = Math.max(1, seconds * 1000L);
    }

    public void setRotate(float angle) {
        marker.setRotateAngle(angle);
    }

    public void startSmoothMove() {
        if (points.size() < 2) {
            return;
        }
        main.removeCallbacks(step);
        startedAt = SystemClock.uptimeMillis();
        main.post(step);
    }

    public void stopMove() {
        main.removeCallbacks(step);
    }

    public Marker getObject() {
        return marker;
    }

    /** Stops moving; the marker stays on the map. */
    public void destroy() {
        stopMove();
    }

    /** The point the given fraction of the path's length along it. */
    private LatLng pointAt(float fraction) {
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        double left = total * fraction;
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1), b = points.get(i);
            double segment = AMapUtils.calculateLineDistance(a, b);
            if (left <= segment && segment > 0) {
                double t = left / segment;
                return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
            }
            left -= segment;
        }
        return points.get(points.size() - 1);
    }
}
