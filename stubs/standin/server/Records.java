package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * STAND-IN backend (see BackendServer): small helpers for the JSON records the routes keep and
 * answer (field names are the ones the app's entities read).
 */
final class Records {

    /** Page size of every list that takes nowPage. */
    static final int PAGE_SIZE = 10;

    private Records() {
    }

    /** A record from key, value, key, value... in that order. */
    static JSONObject record(Object... keysAndValues) {
        JSONObject record = new JSONObject(true);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            record.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return record;
    }

    static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Page nowPage (counted from 1) of the list. */
    static <T> List<T> page(List<T> all, int nowPage) {
        int from = Math.max(0, (Math.max(nowPage, 1) - 1) * PAGE_SIZE);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** Money rounded to fen. */
    static double yuan(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        return standin.places.Places.distance(lat1, lng1, lat2, lng2) / 1000;
    }

    /** Bearing in degrees (0 = north) from the first point to the second. */
    static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** The point km away from lat/lng in direction degrees (a flat approximation, fine for a few km). */
    static double[] offset(double lat, double lng, double km, double degrees) {
        double rad = Math.toRadians(degrees);
        double dLat = km * Math.cos(rad) / 111.2;
        double dLng = km * Math.sin(rad) / (111.2 * Math.cos(Math.toRadians(lat)));
        return new double[]{lat + dLat, lng + dLng};
    }
}
