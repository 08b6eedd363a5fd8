package com.amap.api.services.geocoder;

/** Stand-in for the AMap search SDK's GeocodeResult (forward geocoding; the app starts none, so none is made). */
public class GeocodeResult {
    private GeocodeResult() {
    }
}
