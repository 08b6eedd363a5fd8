package com.amap.api.maps.model;

import java.util.List;

/** Stand-in for the AMap map SDK's Polyline: a line drawn on the map until removed. */
public final class Polyline {
    private final Marker.Host host;
    private final PolylineOptions options;

    public Polyline(Marker.Host host, PolylineOptions options) {
        this.host = host;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        host.removePolyline(this);
    }
}
