/*
 * Camera moves jump at once with no animation, and points sit on a flat Web Mercator plane: tilt
 * and bearing are kept in the camera but ignored when placing points, unlike the SDK, which
 * renders them.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap map SDK's AMap (its native renderer runs only on a device): keeps the
 * markers, lines, camera and my-location state that MapView draws and a run can read
 * (getMapScreenMarkers, getCameraPosition). Camera moves report to the OnCameraChangeListener on
 * the main thread, as the SDK does when an animation ends.
 */
public final class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    /** The SDK's starting camera: Beijing at zoom 10. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private int centerX = -1, centerY = -1;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient myLocationClient;
    AMapLocation myLocation;

    private final Marker.Host host = new Marker.Host() {
        @Override
        public View infoWindowFor(Marker marker) {
            // With no adapter no window is drawn, whereas the SDK shows its default
            // title-and-snippet window.
            if (infoWindowAdapter == null) {
                return null;
            }
            View window = infoWindowAdapter.getInfoWindow(marker);
            return window != null ? window : infoWindowAdapter.getInfoContents(marker);
        }

        @Override
        public void removeMarker(Marker marker) {
            markers.remove(marker);
            view.invalidate();
        }

        @Override
        public void removePolyline(Polyline polyline) {
            polylines.remove(polyline);
            view.invalidate();
        }

        @Override
        public void changed() {
            view.invalidate();
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(host, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(host, options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /** The markers now on the map. */
    public List<Marker> getMapScreenMarkers() {
        // Lists every added marker, even ones off screen, unlike the SDK, which returns only
        // markers inside the visible map.
        return new ArrayList<>(markers);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    /** Sets the screen point (pixels) where the camera target appears. */
    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
        view.invalidate();
    }

    /**
     * No animation runs: the camera jumps, and the listener gets one change and one finish
     * callback on a later main-loop turn.
     */
    public void animateCamera(CameraUpdate update) {
        moveTo(position(update));
    }

    void moveTo(final CameraPosition position) {
        camera = position;
        view.invalidate();
        main.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
        });
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        view.invalidate();
    }

    /** Shows the device's position, taken from a location client as the SDK's own source does. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && myLocationClient == null) {
            myLocationClient = new AMapLocationClient(view.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(myLocationStyle.getInterval());
            myLocationClient.setLocationOption(option);
            myLocationClient.setLocationListener(location -> {
                if (location.getErrorCode() == 0) {
                    myLocation = location;
                    view.invalidate();
                }
            });
            myLocationClient.startLocation();
        } else if (!enabled && myLocationClient != null) {
            myLocationClient.onDestroy();
            myLocationClient = null;
            myLocation = null;
            view.invalidate();
        }
    }

    // Projection: Web Mercator, 256 dp tiles; the camera target sits at the centre point.

    static double mercX(double lng) {
        return (lng + 180) / 360;
    }

    static double mercY(double lat) {
        double phi = Math.toRadians(Math.max(-85, Math.min(85, lat)));
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }

    double worldSize(float zoom) {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    float centerX() {
        return centerX >= 0 ? centerX : view.getWidth() / 2f;
    }

    float centerY() {
        return centerY >= 0 ? centerY : view.getHeight() / 2f;
    }

    /** Screen pixels of a point under the current camera. */
    float[] toScreen(LatLng point) {
        double world = worldSize(camera.zoom);
        return new float[]{
                (float) (centerX() + (mercX(point.longitude) - mercX(camera.target.longitude)) * world),
                (float) (centerY() + (mercY(point.latitude) - mercY(camera.target.latitude)) * world)};
    }

    private CameraPosition position(CameraUpdate update) {
        if (update.position != null) {
            return update.position;
        }
        if (update.bounds == null) {
            return new CameraPosition(update.target, update.zoom, camera.tilt, camera.bearing);
        }
        LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
        double west = mercX(sw.longitude), east = mercX(ne.longitude);
        double north = mercY(ne.latitude), south = mercY(sw.latitude);
        float zoom = camera.zoom;
        double x = (west + east) / 2, y = (north + south) / 2;
        int width = view.getWidth() - update.left - update.right;
        int height = view.getHeight() - update.top - update.bottom;
        if (width > 0 && height > 0) {
            double base = worldSize(0);
            double fit = Math.min(width / Math.max((east - west) * base, 1e-9), height / Math.max((south - north) * base, 1e-9));
            zoom = (float) Math.max(3, Math.min(19, Math.log(fit) / Math.log(2)));
            // The box's centre goes to the centre of the padded area, not of the whole view.
            double world = worldSize(zoom);
            x += (centerX() - (update.left + width / 2f)) / world;
            y += (centerY() - (update.top + height / 2f)) / world;
        }
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new CameraPosition(new LatLng(lat, x * 360 - 180), zoom, camera.tilt, camera.bearing);
    }
}
