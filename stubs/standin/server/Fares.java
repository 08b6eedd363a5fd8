package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static standin.server.Records.record;
import static standin.server.Records.yuan;

/**
 * STAND-IN backend (see BackendServer): fares. A trip costs a start fare (covering the first
 * kilometres), a price per further km and per minute, by car type and, for special cars, by car
 * level; waiting after the driver has arrived costs per minute beyond the free minutes; rentals
 * are priced by package. Answers are CostEntity records with their items.
 */
final class Fares {

    /** Car type codes (cartype.CarType). */
    static final int TAXI = 1, SPECIAL = 2, CARPOOL = 3, EXPRESS = 4;

    /** Special-car levels: uuid, name, price per km, per minute, start fare, default (1). */
    static final Object[][] LEVELS = {
            {"level-comfort", "舒适型", 2.5, 0.5, 12.0, 1},
            {"level-business", "商务型", 3.2, 0.7, 15.0, 0},
            {"level-luxury", "豪华型", 3.8, 0.8, 20.0, 0},
    };

    /** Rental packages: uuid, name, hours, km included, price. */
    static final Object[][] RENTALS = {
            {"rent-4h", "4小时40公里", 4, 40, 298.0},
            {"rent-8h", "8小时80公里", 8, 80, 538.0},
    };

    /** Average speed in town, used when the app sends no duration. */
    private static final double KM_PER_HOUR = 30;
    static final int FREE_WAIT_MINUTES = 3;
    static final double WAIT_PER_MINUTE = 0.5;

    private Fares() {
    }

    static double minutesFor(double km) {
        return km / KM_PER_HOUR * 60;
    }

    /** The fare of a trip of km and minutes, plus a dispatch fee, as a CostEntity. */
    static JSONObject trip(int carType, String levelUuid, double km, double minutes, double dispatchFee, String cityUuid) {
        double[] rates = rates(carType, levelUuid);
        double start = rates[0], includedKm = rates[1], perKm = rates[2], perMinute = rates[3];
        Object[] level = carType == SPECIAL ? level(levelUuid) : null;
        List<JSONObject> items = new ArrayList<>();
        items.add(item("起步价", start));
        double distanceFare = Math.max(0, km - includedKm) * perKm;
        items.add(item("里程费（" + String.format("%.1f", km) + "公里）", distanceFare));
        if (perMinute > 0) {
            items.add(item("时长费（" + Math.round(minutes) + "分钟）", minutes * perMinute));
        }
        if (dispatchFee > 0) {
            items.add(item("调度费", dispatchFee));
        }
        JSONObject cost = cost(items, cityUuid);
        cost.put("carModelsLevelUuid", level == null ? levelUuid : level[0]);
        return cost;
    }

    /** Start fare, the km it covers, price per further km and per minute, by car type and special-car level. */
    static double[] rates(int carType, String levelUuid) {
        switch (carType) {
            case TAXI:
                return new double[]{8, 3, 1.9, 0};
            case SPECIAL:
                Object[] level = level(levelUuid);
                return new double[]{(Double) level[4], 0, (Double) level[2], (Double) level[3]};
            default:
                return new double[]{6, 0, 1.6, 0.3};
        }
    }

    /**
     * The fare rule of a car type priced by distance (a special car's level, or every level when
     * none is named) and the waiting fee; null for other types (carpool seats are priced by line).
     */
    static String rule(int carType, String levelUuid) {
        if (carType != TAXI && carType != SPECIAL && carType != EXPRESS) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        Object[][] levels = carType != SPECIAL ? new Object[][]{{null, ""}}
                : levelUuid != null ? new Object[][]{level(levelUuid)} : LEVELS;
        for (Object[] level : levels) {
            double[] r = rates(carType, (String) level[0]);
            text.append(level[1]).append(level[1].equals("") ? "" : "：").append("起步价").append(r[0]).append("元")
                    .append(r[1] > 0 ? "（含" + r[1] + "公里）" : "").append("，里程费").append(r[2]).append("元/公里")
                    .append(r[3] > 0 ? "，时长费" + r[3] + "元/分钟" : "").append("；");
        }
        return text + "司机到达后免费等候" + FREE_WAIT_MINUTES + "分钟，之后每分钟" + WAIT_PER_MINUTE + "元。";
    }

    /** A rental package's price. */
    static JSONObject rental(String fareRuleUuid, String cityUuid) {
        for (Object[] r : RENTALS) {
            if (r[0].equals(fareRuleUuid)) {
                List<JSONObject> items = new ArrayList<>();
                items.add(item("套餐费（" + r[1] + "）", (Double) r[4]));
                return cost(items, cityUuid);
            }
        }
        throw new ApiError(ApiError.BAD_REQUEST, "套餐不存在");
    }

    /** The wait: minutes since the driver arrived and what the minutes beyond the free ones cost. */
    static double waitFare(double minutes) {
        return yuan(Math.max(0, minutes - FREE_WAIT_MINUTES) * WAIT_PER_MINUTE);
    }

    /** A CostEntity from its items: totalFare is their sum, actPaid the same until a coupon applies. */
    static JSONObject cost(List<JSONObject> items, String cityUuid) {
        double total = 0;
        for (JSONObject item : items) {
            total += item.getDoubleValue("cost");
        }
        total = yuan(total);
        return record(
                "totalFare", total,
                "actPaid", total,
                "couponMoney", null,
                "differFare", null,
                "cityUuid", cityUuid,
                "carModelsLevelUuid", null,
                "typeTripNew", 1,
                "costItems", new JSONArray(new ArrayList<Object>(items)));
    }

    /** Applies a coupon's deduction to a cost: a deductible item, couponMoney and actPaid. */
    static JSONObject withCoupon(JSONObject cost, JSONObject coupon, double deduction) {
        if (coupon != null && deduction > 0) {
            JSONObject item = item("优惠券（" + coupon.getString("name") + "）", -deduction);
            item.put("deductible", true);
            cost.getJSONArray("costItems").add(item);
            cost.put("couponMoney", deduction);
            cost.put("actPaid", yuan(cost.getDoubleValue("totalFare") - deduction));
        }
        return cost;
    }

    static JSONObject item(String name, double amount) {
        return record("item", name, "cost", yuan(amount), "colored", false, "deductible", false);
    }

    static Object[] level(String uuid) {
        for (Object[] level : LEVELS) {
            if (level[0].equals(uuid)) {
                return level;
            }
        }
        return LEVELS[0];
    }

    /** The special-car levels as the app reads them (CarTypeEntity). */
    static List<JSONObject> levels() {
        List<JSONObject> list = new ArrayList<>();
        for (Object[] level : LEVELS) {
            list.add(record("uuid", level[0], "name", level[1], "defaultLevel", level[5], "seats", 4,
                    "typeTrip", SPECIAL));
        }
        return list;
    }

    /** Rental packages as ResourcesEntity records. */
    static List<JSONObject> rentals(String adCode) {
        List<JSONObject> list = new ArrayList<>();
        Object[] city = Places.cityOf(adCode);
        if (city == null) {
            return list;
        }
        for (Object[] r : RENTALS) {
            list.add(record("uuid", r[0], "name", r[1], "cityID", city[0], "pinyin", city[2], "typeTripNew", 4));
        }
        return list;
    }
}
