package com.amap.api.maps.model;

import android.view.View;

/**
 * Stand-in for the AMap map SDK's Marker: a point on the map with an icon, an attached object and
 * an info window (built by the map's InfoWindowAdapter when shown).
 */
public final class Marker {

    /** What markers and lines belong to: the map that draws them and builds info windows. */
    public interface Host {
        View infoWindowFor(Marker marker);

        void removeMarker(Marker marker);

        void removePolyline(Polyline polyline);

        void changed();
    }

    private final Host host;
    private LatLng position;
    private BitmapDescriptor icon;
    private final float anchorU, anchorV;
    private Object object;
    private float rotateAngle;
    private boolean clickable = true, infoWindowEnable = true, infoWindowShown;
    private View infoWindow;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        host.changed();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        host.changed();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        host.changed();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * Nothing here reads this flag, while in the SDK a marker that is not clickable takes no
     * clicks.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
        if (!enable) {
            hideInfoWindow();
        }
    }

    /** Asks the map's InfoWindowAdapter for the window now; a disabled window stays hidden. */
    public void showInfoWindow() {
        if (infoWindowEnable) {
            infoWindow = host.infoWindowFor(this);
            infoWindowShown = true;
            host.changed();
        }
    }

    public void hideInfoWindow() {
        infoWindow = null;
        infoWindowShown = false;
        host.changed();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** The info window view being shown, or null. */
    public View getInfoWindow() {
        return infoWindow;
    }

    public void remove() {
        infoWindowShown = false;
        host.removeMarker(this);
    }

    public void destroy() {
        remove();
    }
}
