package com.amap.api.maps.model;

/** Stand-in for the AMap map SDK's MyLocationStyle: how the map shows the device's own position. */
public final class MyLocationStyle {
    /**
     * These three are stored, but no getter returns them in this stub, unlike the SDK's
     * MyLocationStyle, which has getStrokeColor, getRadiusFillColor and getMyLocationType.
     */
    private int strokeColor, radiusFillColor, myLocationType;
    private float anchorU = 0.5f, anchorV = 0.5f;
    private long interval = 1000;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }
}
