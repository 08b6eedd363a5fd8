package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static standin.server.Records.offset;
import static standin.server.Records.record;

/**
 * STAND-IN backend (see BackendServer): the places the service runs in, Yantai (the app's default
 * city, city code 0535) and Qingdao, over the shared place list of the map stand-ins
 * (standin.places.Places): which city a point or adCode lies in, airports, and the free cars that
 * cruise around a point (map/around).
 */
final class Places {

    /** adCode, name, pinyin, city code. */
    static final Object[][] CITIES = {
            {"370600", "烟台市", "yantai", "0535"},
            {"370200", "青岛市", "qingdao", "0532"},
    };

    /** Free cars shown around a point, and how far out they cruise (km). */
    private static final int CARS_AROUND = 5;
    private static final double CARS_RADIUS = 0.3;

    private Places() {
    }

    static String districtName(String adCode) {
        for (standin.places.Places.Place place : standin.places.Places.ALL) {
            if (place.adCode.equals(adCode)) {
                return place.district;
            }
        }
        return null;
    }

    /** The city (row of CITIES) an adCode lies in (district or city code), or null when not served. */
    static Object[] cityOf(String adCode) {
        if (adCode == null || adCode.length() < 4) {
            return null;
        }
        for (Object[] city : CITIES) {
            if (adCode.startsWith(((String) city[0]).substring(0, 4))) {
                return city;
            }
        }
        return null;
    }

    /** The city the point lies in, or null outside the served cities. */
    static Object[] cityAt(double lat, double lng) {
        standin.places.Places.Place place = standin.places.Places.nearest(lat, lng);
        return place == null ? null : cityOf(place.adCode);
    }

    /** A city as the app reads it in the open-city list (ResourcesEntity). */
    static JSONObject resource(Object[] city, int typeTripNew) {
        return record("uuid", "city-" + city[0], "cityID", city[0], "name", city[1],
                "pinyin", city[2], "typeTripNew", typeTripNew);
    }

    /** Airports of the city named by the keyword (all when it is empty). */
    static List<JSONObject> airports(String keyword) {
        List<JSONObject> list = new ArrayList<>();
        for (standin.places.Places.Place a : standin.places.Places.search("机场", keyword)) {
            list.add(record("uuid", "airport-" + a.id, "name", a.name, "city", a.city, "cityCode", a.cityCode,
                    "district", a.district, "adCode", a.adCode, "address", a.address, "lat", a.lat, "lng", a.lng));
        }
        return list;
    }

    /**
     * Free cars of a car type around the point: the same point gives the same cars, spread on a
     * circle up to CARS_RADIUS km, each heading along the circle (CarEntity). None outside the
     * served cities.
     */
    static List<JSONObject> carsAround(int type, double lat, double lng) {
        List<JSONObject> cars = new ArrayList<>();
        if (cityAt(lat, lng) == null) {
            return cars;
        }
        long seed = Math.abs(Math.round(lat * 1000) * 31 + Math.round(lng * 1000) + type);
        for (int i = 0; i < CARS_AROUND; i++) {
            double direction = (seed * 37 + i * 360.0 / CARS_AROUND) % 360;
            double distance = CARS_RADIUS * (0.3 + 0.7 * ((seed + i * 7) % 10) / 10.0);
            double[] at = offset(lat, lng, distance, direction);
            cars.add(record(
                    "driverUuid", "car-" + type + "-" + seed % 1000 + "-" + i,
                    "type", type,
                    "angle", (float) ((direction + 90) % 360),
                    "coordinate", record("lat", at[0], "lng", at[1])));
        }
        return cars;
    }
}
