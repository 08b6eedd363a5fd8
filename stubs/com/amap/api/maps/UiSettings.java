package com.amap.api.maps;

/** Stand-in for the AMap map SDK's UiSettings: which map controls and gestures are on (kept as state). */
public final class UiSettings {
    /**
     * Only stored here; the SDK applies these to the map.
     */
    private boolean zoomControlsEnabled = true, zoomInByScreenCenter, gestureScaleByMapCenter;
    private boolean rotateGesturesEnabled = true, tiltGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setZoomInByScreenCenter(boolean enabled) {
        zoomInByScreenCenter = enabled;
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
        gestureScaleByMapCenter = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }
}
