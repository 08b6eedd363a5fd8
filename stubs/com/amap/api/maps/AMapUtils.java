package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

import standin.places.Places;

/** Stand-in for the AMap map SDK's AMapUtils: the great-circle distance between two points. */
public final class AMapUtils {

    private AMapUtils() {
    }

    /** Metres between the two points along the earth's surface. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        return (float) Places.distance(from.latitude, from.longitude, to.latitude, to.longitude);
    }
}
