package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Stand-in for the AMap search SDK's TMC: a stretch of a route step (with its traffic state) and its points. */
public class TMC {
    private final List<LatLonPoint> polyline;

    TMC(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
