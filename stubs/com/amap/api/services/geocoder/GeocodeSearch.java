package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.places.Places;

/**
 * Stand-in for the AMap search SDK's GeocodeSearch (AMap's server can't be had): reverse
 * geocoding names the point by the nearest place of the stand-in place data. As with the SDK,
 * the answer (code 1000) reaches the listener later, on the main thread.
 */
public class GeocodeSearch {

    /** Coordinates in AMap's own (GCJ-02) system. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The address of the place nearest the point: province, city, district and township of that
     * place, formatted as they are followed by the place's name.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        Places.Place p = Places.nearest(query.getPoint().getLatitude(), query.getPoint().getLongitude());
        final RegeocodeAddress address = p == null ? new RegeocodeAddress("", "", "", "", "", "")
                : new RegeocodeAddress(p.province + p.city + p.district + p.township + p.name,
                p.province, p.city, p.district, p.adCode, p.township);
        main.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(address), 1000);
            }
        });
    }
}
