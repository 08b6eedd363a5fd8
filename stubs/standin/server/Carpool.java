package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.BackendServer.PASSENGER;
import static standin.server.BackendServer.TOKEN;
import static standin.server.Records.km;
import static standin.server.Records.newUuid;
import static standin.server.Records.record;
import static standin.server.Records.yuan;

/**
 * STAND-IN backend (see BackendServer): cross-city carpool between Yantai and Qingdao: pick-up
 * areas, the ways between them, car levels and seats, the per-seat fare from the distance, and
 * carpool orders (kept with the other orders, see Orders).
 */
final class Carpool {

    /** Areas: uuid, name, district adCode, city adCode, lat, lng. */
    private static final Object[][] SITES = {
            {"site-yt-zhifu", "烟台芝罘区", "370602", "370600", 37.5404, 121.4004},
            {"site-yt-laishan", "烟台莱山区", "370613", "370600", 37.5118, 121.4452},
            {"site-qd-shinan", "青岛市南区", "370202", "370200", 36.0671, 120.3826},
            {"site-qd-laoshan", "青岛崂山区", "370212", "370200", 36.1072, 120.4686},
    };
    /** Car levels: uuid, name, seats for passengers, default. */
    private static final Object[][] LEVELS = {
            {"pool-5", "经济型5座", 4, 1},
            {"pool-7", "商务型7座", 6, 0},
    };
    /** An area serves points this close (km). */
    private static final double SITE_RADIUS = 15;
    private static final double PER_SEAT_KM = 0.4;
    private static final double KM_PER_HOUR = 70;

    private final BackendServer server;

    Carpool(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, BackendServer.Route> routes) {
        routes.put(PASSENGER + "join/waysOriginByPas", this::origins);
        routes.put(PASSENGER + "join/waysDestByPas", call -> destinations(site(call.need("originUuid"))));
        routes.put(PASSENGER + "join/pointMatchedByAreaSiteCheck", call -> record("isMatchOk",
                near(site(call.need("targetSiteUuid")), call.number("pasLat", 0), call.number("pasLng", 0)) ? 1 : 0));
        routes.put(PASSENGER + "carLevel/getMaxSeats", call -> record("maxSeats", LEVELS[LEVELS.length - 1][2]));
        routes.put(PASSENGER + "join/way/infoBySite", this::infoBySite);
        routes.put(PASSENGER + "join/way/info", this::wayInfo);
        routes.put(PASSENGER + "join/listCarLevel", this::levels);
        routes.put(PASSENGER + "join/order/compute", this::compute);
        routes.put(TOKEN + "join/home/order", call -> server.orders.carpoolOrdersOf(call.user()));
        routes.put(TOKEN + "join/order/create", this::create);
        routes.put(TOKEN + "join/order/info", call -> server.orders.own(call));
        routes.put(TOKEN + "join/order/cancel", call -> server.orders.cancel(server.orders.own(call), "乘客取消", call.str("reason")));
    }

    private static Object[] site(String uuid) {
        for (Object[] site : SITES) {
            if (site[0].equals(uuid)) {
                return site;
            }
        }
        throw new ApiError(ApiError.BAD_REQUEST, "站点不存在");
    }

    private static boolean near(Object[] site, double lat, double lng) {
        return km(lat, lng, (Double) site[4], (Double) site[5]) <= SITE_RADIUS;
    }

    /** An area as the app reads it (CarpoolLineEntity). */
    private static JSONObject line(Object[] site, boolean matches) {
        Object[] city = Places.cityOf((String) site[3]);
        return record("uuid", site[0], "name", site[1], "adCode", site[2], "city", city[1], "cityName", city[1],
                "cityNo", city[3], "pinyin", city[2], "type", 0, "state", 1, "status", 3,
                "centerLat", site[4], "centerLng", site[5], "includeAreas", "", "matchCurPoint", matches ? 1 : 0,
                "areaList", new JSONArray());
    }

    /** Areas to start from; with onlyMatch=1 only those serving the passenger's point. */
    private Object origins(Call call) {
        double lat = call.number("pasLat", 0), lng = call.number("pasLng", 0);
        boolean onlyMatch = call.integer("onlyMatch", 0) == 1;
        List<JSONObject> list = new ArrayList<>();
        for (Object[] site : SITES) {
            boolean matches = near(site, lat, lng);
            if (matches || !onlyMatch) {
                list.add(line(site, matches));
            }
        }
        return list;
    }

    /** Areas reachable from an origin: those in the other city. */
    private static List<JSONObject> destinations(Object[] origin) {
        List<JSONObject> list = new ArrayList<>();
        for (Object[] site : SITES) {
            if (!site[3].equals(origin[3])) {
                list.add(line(site, false));
            }
        }
        return list;
    }

    private static Object[][] way(String originUuid, String destUuid) {
        Object[] origin = site(originUuid), dest = site(destUuid);
        if (origin[3].equals(dest[3])) {
            throw new ApiError(ApiError.BAD_REQUEST, "该线路暂未开通");
        }
        return new Object[][]{origin, dest};
    }

    private static double distance(Object[][] way) {
        return km((Double) way[0][4], (Double) way[0][5], (Double) way[1][4], (Double) way[1][5]);
    }

    private Object infoBySite(Call call) {
        Object[][] way = way(call.need("originUuid"), call.need("destUuid"));
        return record("wayUuid", "way-" + way[0][0] + "-" + way[1][0], "originName", way[0][1], "destName", way[1][1],
                "distance", yuan(distance(way)), "consumeMinutes", (int) Math.round(distance(way) / KM_PER_HOUR * 60));
    }

    private Object wayInfo(Call call) {
        String uuid = call.need("wayUuid");
        for (Object[] o : SITES) {
            for (Object[] d : SITES) {
                if (uuid.equals("way-" + o[0] + "-" + d[0]) && !o[3].equals(d[3])) {
                    Object[] oc = Places.cityOf((String) o[3]), dc = Places.cityOf((String) d[3]);
                    return record("uuid", uuid,
                            "originSiteUuid", o[0], "originName", o[1], "originCityName", oc[1], "originCityNo", oc[3],
                            "originType", 0, "originLat", o[4], "originLng", o[5], "originIncludeAreas", "",
                            "destSiteUuid", d[0], "destName", d[1], "destCityName", dc[1], "destCityNo", dc[3],
                            "destType", 0, "destLat", d[4], "destLng", d[5], "destIncludeAreas", "",
                            "cancelRule", "发车前2小时取消全额退款，2小时内取消扣除20%费用");
                }
            }
        }
        throw new ApiError(ApiError.BAD_REQUEST, "线路不存在");
    }

    /** Levels with room for the party. */
    private Object levels(Call call) {
        way(call.need("originUuid"), call.need("destUuid"));
        int people = call.integer("adultNum", 1) + call.integer("childrenNum", 0) + call.integer("infantNum", 0);
        List<JSONObject> list = new ArrayList<>();
        for (Object[] level : LEVELS) {
            if ((Integer) level[2] >= people) {
                list.add(record("uuid", level[0], "name", level[1], "seats", level[2], "defaultLevel", level[3],
                        "typeTrip", Fares.CARPOOL));
            }
        }
        return list;
    }

    private static Object[] level(String uuid) {
        for (Object[] level : LEVELS) {
            if (level[0].equals(uuid)) {
                return level;
            }
        }
        return LEVELS[0];
    }

    /**
     * The fare: per adult seat by distance, children half, infants free; a whole car (typeJoin 2)
     * costs all its seats.
     */
    private static JSONObject fare(Object[][] way, int typeJoin, String levelUuid, int adults, int children, int infants) {
        Object[] level = level(levelUuid);
        if (adults + children + infants > (Integer) level[2]) {
            throw new ApiError(ApiError.BAD_REQUEST, level[1] + "最多乘坐" + level[2] + "人");
        }
        double seat = yuan(distance(way) * PER_SEAT_KM);
        List<JSONObject> items = new ArrayList<>();
        if (typeJoin == 2) {
            items.add(Fares.item("包车（" + level[1] + "）", seat * (Integer) level[2]));
        } else {
            items.add(Fares.item("成人" + adults + "位", seat * adults));
            if (children > 0) {
                items.add(Fares.item("儿童" + children + "位", seat * children / 2));
            }
            if (infants > 0) {
                items.add(Fares.item("婴儿" + infants + "位", 0));
            }
        }
        JSONObject cost = Fares.cost(items, "city-" + way[0][3]);
        cost.put("carModelsLevelUuid", level[0]);
        return cost;
    }

    private Object compute(Call call) {
        return fare(way(call.need("originUuid"), call.need("destUuid")), call.integer("typeJoin", 1),
                call.str("carLevelUuid"), call.integer("adultNum", 1), call.integer("childrenNum", 0), call.integer("infantNum", 0));
    }

    /** A carpool order from the posted fields; it waits for payment (joinStatus 100). */
    private Object create(Call call) {
        JSONObject user = call.user();
        Object[][] way = way(call.need("originUuid"), call.need("destUuid"));
        int adults = call.integer("adultNum", 1), children = call.integer("childrenNum", 0), infants = call.integer("infantNum", 0);
        int typeJoin = call.integer("typeJoin", 1);
        JSONObject cost = fare(way, typeJoin, call.str("carLevelUuid"), adults, children, infants);
        Accounts.checkWords(call.str("remark"));
        long now = System.currentTimeMillis();
        int typeTime = call.integer("typeTime", 1);
        long deparTime = typeTime == 2 ? call.whole("deparTime", now) : now;
        JSONObject order = record(
                "uuid", newUuid(),
                "orderNo", "JC" + now,
                "createTime", now,
                "typeTrip", Fares.CARPOOL, "typeTime", typeTime, "typeJoin", typeJoin, "typeSelf", 0,
                "wayUuid", "way-" + way[0][0] + "-" + way[1][0],
                "title", way[0][1] + "—" + way[1][1],
                "deparTime", deparTime,
                "originCityUuid", "city-" + way[0][3],
                "originCity", call.str("originCity"),
                "originAddress", call.str("originAddress"),
                "originDetailAddress", call.str("originDetailAddress"),
                "originLat", call.number("originLat", (Double) way[0][4]),
                "originLng", call.number("originLng", (Double) way[0][5]),
                "destCity", call.str("destCity"),
                "destAddress", call.str("destAddress"),
                "destDetailAddress", call.str("destDetailAddress"),
                "destLat", call.number("destLat", (Double) way[1][4]),
                "destLng", call.number("destLng", (Double) way[1][5]),
                "carModelsLevelUuid", cost.getString("carModelsLevelUuid"),
                "carLevelName", level(cost.getString("carModelsLevelUuid"))[1],
                "adultNum", adults, "childrenNum", children, "infantNum", infants,
                "actualPasNum", adults + children + infants,
                "actualPasNam", call.str("actualName"),
                "actualPasMob", call.str("actualMobile"),
                "remark", call.str("remark"),
                "cost", cost,
                "totalFare", cost.getDoubleValue("totalFare"),
                "couponFare", 0, "adjustFare", 0,
                "actualFare", cost.getDoubleValue("totalFare"),
                "payType", 0, "payStatus", 0, "refundMoney", 0.0,
                "joinStatus", 100, "mainStatus", 1, "closeStatus", 0,
                "planTrip", yuan(distance(way)),
                "passenger", server.orders.passengerOf(user),
                "passengerUuid", user.getString("uuid"),
                "driver", null);
        server.orders.store(order);
        return order;
    }
}
