package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient (a device service): takes fixes from
 * Android's LocationManager (GPS and network providers), turns them into AMapLocations and hands
 * them to the listener on the main thread. Starting delivers the device's latest fix at once, as
 * the SDK's first callback does; without location permission it reports error 12, as the SDK does.
 */
public class AMapLocationClient {

    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        try {
            // Fixes come only from Android's GPS and network providers, not from AMap's own
            // positioning. The option's mode is ignored.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
                }
            }
            final AMapLocation latest = getLastKnownLocation();
            if (latest != null) {
                main.post(() -> deliver(latest));
            }
        } catch (SecurityException e) {
            main.post(() -> deliver(new AMapLocation("lbs", 12, "缺少定位权限")));
        }
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacksAndMessages(null);
        try {
            manager.removeUpdates(updates);
        } catch (SecurityException ignored) {
            // nothing was registered
        }
    }

    /** The device's freshest fix, or null when it has none. */
    public AMapLocation getLastKnownLocation() {
        Location best = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
        return best == null ? null : new AMapLocation(best);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(AMapLocation location) {
        if (started && listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
