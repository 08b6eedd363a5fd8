package com.amap.api.services.geocoder;

/** Stand-in for the AMap search SDK's RegeocodeResult: the address found by reverse geocoding. */
public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
