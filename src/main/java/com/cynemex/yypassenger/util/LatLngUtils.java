package com.cynemex.yypassenger.util;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LatLngUtils {

    /**
     * Points from a trace string "lng,lat;lng,lat;..." (AMap's order); malformed pairs are
     * skipped, null or empty text gives an empty list.
     */
    public static List<LatLng> toLatLngList(String points) {
        List<LatLng> list = new ArrayList<>();
        if (points == null) {
            return list;
        }
        // An empty string or a trailing ";" gives an empty pair, dropped by the length check
        // below.
        for (String pair : points.split(";")) {
            String[] lngLat = pair.split(",");
            if (lngLat.length != 2) {
                continue;
            }
            try {
                // Index 1 is latitude, index 0 longitude; "116.4,39.9" gives latitude 39.9,
                // longitude 116.4.
                list.add(new LatLng(Double.parseDouble(lngLat[1].trim()), Double.parseDouble(lngLat[0].trim())));
            } catch (NumberFormatException ignored) {
            }
        }
        return list;
    }
}
