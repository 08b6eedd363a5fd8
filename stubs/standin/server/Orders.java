package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.BackendServer.COMMON;
import static standin.server.BackendServer.ORDER;
import static standin.server.BackendServer.PASSENGER;
import static standin.server.BackendServer.TOKEN;
import static standin.server.BackendServer.V2_PASSENGER;
import static standin.server.Records.km;
import static standin.server.Records.newUuid;
import static standin.server.Records.page;
import static standin.server.Records.record;
import static standin.server.Records.yuan;

/**
 * STAND-IN backend (see BackendServer): orders and their trips. An order is created from the posted
 * fields (waiting: mainStatus 1, subStatus 100); a driver of the roster takes it (mainStatus 2,
 * subStatus 210 for a trip now, 200 for a booking), arrives (220), starts (300) and finishes the
 * trip (mainStatus 3, subStatus 500, fare from the great-circle distance plus the wait); paying
 * (mainStatus 4, subStatus 600) and rating (610) follow; cancelled orders are mainStatus 5.
 * Carpool orders (Carpool) share the store and go through joinStatus 100 (to pay), 200 (paid), 300
 * (taken), 400 (driver at the stop), 500 (on board), 600 (arrived) and 700 (rated).
 */
final class Orders {

    /** The drivers: uuid, name, mobile, plate, colour, car, level, score, sex. */
    private static final Object[][] DRIVERS = {
            {"driver-wang", "王建国", "13905351001", "鲁F·A1234", "白色", "大众帕萨特", "舒适型", 4.9, "1"},
            {"driver-li", "李明", "13905351002", "鲁F·B5678", "黑色", "丰田凯美瑞", "商务型", 4.8, "1"},
            {"driver-zhang", "张丽", "13905351003", "鲁F·C9012", "银色", "别克GL8", "商务型", 4.7, "2"},
    };
    /** How far away (km) a driver is when taking an order. */
    private static final double PICKUP_DISTANCE = 1.2;
    /** Cancelling after the driver has arrived costs this much. */
    private static final double CANCEL_FEE = 5.0;

    private final BackendServer server;
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, JSONObject> drivers = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> driverComments = new HashMap<>();
    private final Map<String, JSONObject> complaints = new HashMap<>();
    private final List<JSONObject> alarms = new ArrayList<>();
    private String lastOrderUuid;

    Orders(BackendServer server) {
        this.server = server;
        for (Object[] d : DRIVERS) {
            drivers.put((String) d[0], record(
                    "uuid", d[0], "name", d[1], "shortName", ((String) d[1]).substring(0, 1) + "师傅",
                    "mobile", d[2], "phone", d[2], "plateNum", d[3], "carColor", d[4], "brandName", d[5],
                    "carLevelName", d[6], "score", d[7], "sex", d[8], "orderCount", 120,
                    "face", BackendServer.BASE_URL + BackendServer.FILES + "driver-" + d[0] + ".png",
                    "type", 1, "status", 1, "lat", 0.0, "lng", 0.0, "currentAngle", "0",
                    "commentList", new JSONArray()));
        }
    }

    void register(Map<String, BackendServer.Route> routes) {
        routes.put(V2_PASSENGER + "order/create", this::create);
        routes.put(ORDER + "status", this::homeStatus);
        routes.put(ORDER + "list", this::list);
        routes.put(ORDER + "info", call -> view(own(call)));
        routes.put(ORDER + "callAgain", this::callAgain);
        routes.put(ORDER + "cancel", call -> cancel(own(call), "乘客取消", call.str("cancelMsg")));
        routes.put(ORDER + "confirmCancel", call -> cancel(own(call), "乘客取消", call.str("cancelMsg")));
        routes.put(ORDER + "autoCancel", this::autoCancel);
        routes.put(ORDER + "cancelDescription", this::cancelDescription);
        routes.put(ORDER + "isComplain", call -> complaint(own(call)));
        routes.put(ORDER + "waitFare", call -> waitInfo(own(call)));
        routes.put(ORDER + "fareItems", this::fareItems);
        routes.put(TOKEN + "specialOrder/getRealtimeFare", call -> waitInfo(own(call)));
        routes.put(TOKEN + "express/order/getRealTimeFare", call -> waitInfo(own(call)));
        routes.put(PASSENGER + "specialOrder/valuation", call -> valuation(call, Fares.SPECIAL));
        routes.put(PASSENGER + "express/order/valuation", call -> valuation(call, Fares.EXPRESS));
        routes.put(PASSENGER + "specialOrder/valuateRental", call -> Fares.rental(call.need("fareRuleUuid"), null));
        routes.put(PASSENGER + "express/order/valuateRental", call -> Fares.rental(call.need("fareRuleUuid"), null));
        routes.put(PASSENGER + "specialOrder/listTypeTime", call -> Fares.rentals(call.str("adCode")));
        routes.put(PASSENGER + "express/order/listTypeTime", call -> Fares.rentals(call.str("adCode")));
        routes.put(PASSENGER + "carModelsLevel/list", call -> Fares.levels());
        routes.put(PASSENGER + "map/around", call -> Places.carsAround(call.integer("type", Fares.EXPRESS),
                call.number("lat", 0), call.number("lng", 0)));
        routes.put(TOKEN + "wallet/pay", this::payWithBalance);
        routes.put(TOKEN + "pay/wx/tradeUrl", call -> wechatTrade(own(call).getString("uuid"), amountDue(call, own(call))));
        routes.put(TOKEN + "pay/alipay/tradeUrl", call -> alipayTradeText(own(call).getString("uuid"), amountDue(call, own(call)), "行程费用"));
        routes.put(TOKEN + "comment/add", this::comment);
        routes.put(TOKEN + "complaint/add", this::complain);
        routes.put(TOKEN + "alarm/add", this::alarm);
        routes.put(TOKEN + "driInfo", this::driverInfo);
        routes.put(TOKEN + "driEvaluateList", call -> page(commentsOf(call.need("driverUuid")), call.integer("nowPage", 1)));
        routes.put(COMMON + "order/removePayCache", call -> "");
        routes.put(COMMON + "pay/callback", call -> paid(byUuid(call.need("orderUuid"))) ? "1" : "0");
        routes.put(COMMON + "checkPay", call -> paid(byUuid(call.need("orderUuid"))) ? "1" : "0");
    }

    // ------------------------------------------------------------------ creating and reading

    /** order/create: the app's OrderParam as JSON. */
    private Object create(Call call) {
        JSONObject user = call.user();
        JSONObject p = call.json == null ? new JSONObject() : call.json;
        double oLat = number(p, "originLat"), oLng = number(p, "originLng");
        if (oLat == 0 || oLng == 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "请选择上车地点");
        }
        // A rental (charter) has no destination: it ends where it starts.
        double dLat = number(p, "destLat") != 0 ? number(p, "destLat") : oLat;
        double dLng = number(p, "destLng") != 0 ? number(p, "destLng") : oLng;
        int carType = p.getIntValue("typeModule") != 0 ? p.getIntValue("typeModule") : Fares.EXPRESS;
        int typeTime = p.getIntValue("typeTimeNew") != 0 ? p.getIntValue("typeTimeNew") : Math.max(1, p.getIntValue("typeTime"));
        long now = System.currentTimeMillis();
        long deparTime = typeTime == 2 && p.getLongValue("deparTime") > 0 ? p.getLongValue("deparTime") : now;
        String level = p.getString("carModelsLevelUuid") != null ? p.getString("carModelsLevelUuid") : p.getString("carLevelUuid");
        Object[] city = Places.cityAt(oLat, oLng);
        if (city == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "起点所在城市暂未开通服务");
        }
        double distance = km(oLat, oLng, dLat, dLng);
        JSONObject estimate = Fares.trip(carType, level, distance, Fares.minutesFor(distance),
                p.getDoubleValue("serviceFare"), "city-" + city[0]);
        String remark = p.getString("remark");
        JSONArray tags = p.getJSONArray("remarkTag");
        if (tags != null && !tags.isEmpty()) {
            remark = String.join(",", tags.toJavaList(String.class)) + (remark == null || remark.isEmpty() ? "" : "," + remark);
        }
        Accounts.checkWords(remark);
        JSONObject passenger = passengerOf(user);
        if (p.getString("passengerMobile") != null) {
            passenger.put("actualName", p.getString("passengerName"));
            passenger.put("actualMobile", p.getString("passengerMobile"));
        }
        JSONObject order = record(
                "uuid", newUuid(),
                "typeTrip", carType,
                "typeTripNew", p.getIntValue("typeTripNew") == 0 ? 1 : p.getIntValue("typeTripNew"),
                "typeTime", typeTime,
                "deparTime", deparTime,
                "createTime", now,
                "originAddress", p.getString("originAddress"),
                "originDetailAddress", p.getString("originDetailAddress"),
                "originLat", oLat, "originLng", oLng,
                "originCityUuid", "city-" + city[0],
                "destAddress", p.getString("destAddress"),
                "destDetailAddress", p.getString("destDetailAddress"),
                "destLat", dLat, "destLng", dLng,
                "remark", remark,
                "flightNumber", p.getString("flightNumber"),
                "carModelsLevelUuid", estimate.getString("carModelsLevelUuid"),
                "serviceFare", p.getDoubleValue("serviceFare"),
                "fare", String.valueOf(estimate.getDoubleValue("totalFare")),
                "totalFare", estimate.getDoubleValue("totalFare"),
                "cost", estimate,
                "passenger", passenger,
                "passengerUuid", user.getString("uuid"),
                "actualPasNum", 1,
                "mainStatus", 1, "subStatus", 100, "closeStatus", 0,
                "driver", null,
                "passengerCom", 0, "driverCom", 0,
                "waitDuration", 0,
                "tracePoints", "");
        store(order);
        return view(order);
    }

    void store(JSONObject order) {
        orders.put(order.getString("uuid"), order);
        lastOrderUuid = order.getString("uuid");
    }

    String lastOrderUuid() {
        return lastOrderUuid;
    }

    JSONObject passengerOf(JSONObject user) {
        return record("uuid", user.getString("uuid"), "mobile", user.getString("mobile"),
                "nickname", user.getString("nickname"), "face", user.getString("face"));
    }

    /** The order as answered, with its countdown brought up to date. */
    JSONObject view(JSONObject order) {
        if (order.getIntValue("mainStatus") == 1 && !isCarpool(order)) {
            // the milliseconds it has waited for a driver, from which the app counts on
            order.put("countdown", System.currentTimeMillis() - order.getLongValue("createTime"));
        }
        return order;
    }

    /** The caller's own order named by orderUuid; 30002 when there is none. */
    JSONObject own(Call call) {
        JSONObject order = orders.get(call.need("orderUuid"));
        if (order == null || !call.user().getString("uuid").equals(order.getString("passengerUuid"))) {
            throw new ApiError(30002, "订单不存在");
        }
        return order;
    }

    private JSONObject byUuid(String uuid) {
        JSONObject order = orders.get(uuid);
        if (order == null) {
            throw new ApiError(30002, "订单不存在");
        }
        return order;
    }

    static boolean isCarpool(JSONObject order) {
        return order.getIntValue("typeTrip") == Fares.CARPOOL;
    }

    private List<JSONObject> ordersOf(JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : orders.values()) {
            if (user.getString("uuid").equals(order.getString("passengerUuid"))) {
                list.add(0, order);
            }
        }
        return list;
    }

    List<JSONObject> carpoolOrdersOf(JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : ordersOf(user)) {
            if (isCarpool(order) && order.getIntValue("mainStatus") < 4) {
                list.add(order);
            }
        }
        return list;
    }

    /** The home screen's prompt: 1 waiting, 2 under way, 3 to pay, 4 a booked trip with its driver, 0 none. */
    private Object homeStatus(Call call) {
        for (JSONObject order : ordersOf(call.user())) {
            int main = order.getIntValue("mainStatus");
            if (isCarpool(order) || main >= 4) {
                continue;
            }
            int status = main == 2 && order.getIntValue("typeTime") == 2 && order.getIntValue("subStatus") == 200 ? 4 : main;
            return record("orderUuid", order.getString("uuid"), "status", status,
                    "subStatus", order.getIntValue("subStatus"), "typeTrip", order.getIntValue("typeTrip"));
        }
        return record("orderUuid", null, "status", 0, "subStatus", 0, "typeTrip", 0);
    }

    /** My trips: those still open, and a page of the closed ones. */
    private Object list(Call call) {
        List<JSONObject> doing = new ArrayList<>(), done = new ArrayList<>();
        for (JSONObject order : ordersOf(call.user())) {
            (order.getIntValue("mainStatus") < 4 ? doing : done).add(view(order));
        }
        return record("orderDoing", call.integer("nowPage", 1) <= 1 ? doing : new ArrayList<>(),
                "orderDone", page(done, call.integer("nowPage", 1)));
    }

    /** Calls again: a still-waiting order is closed and a new one with the same trip is created. */
    private Object callAgain(Call call) {
        JSONObject old = own(call);
        if (old.getIntValue("mainStatus") == 1) {
            close(old, "乘客重新叫车", null, 0);
        } else if (old.getIntValue("mainStatus") != 5) {
            throw new ApiError(30001, "订单状态已变化，请刷新");
        }
        JSONObject order = JSONObject.parseObject(old.toJSONString());
        order.put("uuid", newUuid());
        order.put("createTime", System.currentTimeMillis());
        if (old.getIntValue("typeTime") != 2) {
            order.put("deparTime", System.currentTimeMillis());
        }
        order.put("mainStatus", 1);
        order.put("subStatus", 100);
        order.put("closeStatus", 0);
        order.put("closeReason", null);
        order.put("cancelReason", null);
        order.put("arriveOrCloseTime", 0);
        order.put("totalFare", order.getJSONObject("cost").getDoubleValue("totalFare"));
        store(order);
        return view(order);
    }

    // ------------------------------------------------------------------ cancelling

    private double cancelFee(JSONObject order) {
        return order.getIntValue("mainStatus") == 2 && order.getIntValue("subStatus") == 220 ? CANCEL_FEE : 0;
    }

    private Object cancelDescription(Call call) {
        JSONObject order = own(call);
        double fee = cancelFee(order);
        return record("totalFare", fee,
                "description", fee > 0 ? "司机已到达上车点，现在取消需支付" + fee + "元取消费" : "当前取消订单不收取费用",
                "details", fee > 0 ? "司机已为您等候，取消费将补偿司机的空驶与等待" : "司机接单前或赶来途中取消均免费");
    }

    /** The cancel rule and what cancelling the order costs now (or cost it), for the rule page; null for no order. */
    String cancelRule(String orderUuid) {
        JSONObject order = orders.get(orderUuid);
        if (order == null) {
            return null;
        }
        double fee = cancelFee(order);
        return "司机到达上车点前取消免费，司机到达后取消需支付" + CANCEL_FEE + "元取消费，行程开始后不能取消。"
                + (order.getIntValue("mainStatus") == 5 ? "此订单已取消，取消费" + order.getDoubleValue("totalFare") + "元。"
                : !cancellable(order) ? "此订单已不能取消。"
                : fee > 0 ? "现在取消此订单需支付" + fee + "元。" : "现在取消此订单免费。");
    }

    /** The fare rule the order is priced by, for the rule page; null for no order or one not priced by distance. */
    String fareRule(String orderUuid) {
        JSONObject order = orders.get(orderUuid);
        return order == null ? null : Fares.rule(order.getIntValue("typeTrip"), order.getString("carModelsLevelUuid"));
    }

    private static boolean cancellable(JSONObject order) {
        int main = order.getIntValue("mainStatus");
        return isCarpool(order) ? order.getIntValue("joinStatus") < 500 && main < 4
                : main == 1 || (main == 2 && order.getIntValue("subStatus") < 300);
    }

    /** A passenger's cancel: allowed until the trip starts; 30001 after. */
    Object cancel(JSONObject order, String reason, String message) {
        if (!cancellable(order)) {
            throw new ApiError(30001, "订单状态已变化，请刷新");
        }
        close(order, reason, message, cancelFee(order));
        return "取消成功";
    }

    private Object autoCancel(Call call) {
        JSONObject order = own(call);
        if (order.getIntValue("mainStatus") != 1) {
            throw new ApiError(30001, "司机已接单，请刷新");
        }
        close(order, "超时无司机接单", call.str("cancelMsg"), 0);
        return "订单已取消";
    }

    /** Closes an order (mainStatus 5) and frees its driver; a paid carpool is refunded. */
    void close(JSONObject order, String reason, String message, double fee) {
        if (message != null) {
            Accounts.checkWords(message);
        }
        order.put("mainStatus", 5);
        order.put("closeStatus", 1);
        order.put("closeReason", reason);
        order.put("cancelReason", message);
        order.put("arriveOrCloseTime", System.currentTimeMillis());
        order.put("totalFare", fee);
        order.put("actualFare", fee);
        JSONObject user = server.accounts.userByUuid(order.getString("passengerUuid"));
        if (isCarpool(order) && order.getIntValue("payStatus") == 1 && user != null) {
            double refund = order.getDoubleValue("paidAmount");
            server.wallet.credit(user, refund, 2, "拼车取消退款");
            order.put("refundMoney", refund);
            order.put("actualFare", refund);
            order.put("payStatus", 3);
        }
        if (user != null) {
            server.accounts.message(user, "订单已取消", "您" + order.getString("originAddress") + "出发的订单已取消。");
        }
    }

    // ------------------------------------------------------------------ fares of an order

    /** The fare so far: the estimate before the trip, the running fare during it, the final one after. */
    private JSONObject currentCost(JSONObject order) {
        int sub = order.getIntValue("subStatus");
        if (order.getIntValue("mainStatus") == 2 && sub >= 300 && order.getJSONObject("driver") != null) {
            JSONObject driver = order.getJSONObject("driver");
            double soFar = km(order.getDoubleValue("originLat"), order.getDoubleValue("originLng"),
                    driver.getDoubleValue("lat"), driver.getDoubleValue("lng"));
            double minutes = (System.currentTimeMillis() - order.getLongValue("startTime")) / 60000.0;
            JSONObject cost = Fares.trip(order.getIntValue("typeTrip"), order.getString("carModelsLevelUuid"),
                    soFar, minutes, order.getDoubleValue("serviceFare"), order.getString("originCityUuid"));
            addWait(cost, order);
            return cost;
        }
        return JSONObject.parseObject(order.getJSONObject("cost").toJSONString());
    }

    private static void addWait(JSONObject cost, JSONObject order) {
        double fare = Fares.waitFare(order.getIntValue("waitDuration") / 60.0);
        if (fare > 0) {
            cost.getJSONArray("costItems").add(Fares.item("等待费（" + order.getIntValue("waitDuration") / 60 + "分钟）", fare));
            cost.put("totalFare", yuan(cost.getDoubleValue("totalFare") + fare));
            cost.put("actPaid", cost.getDoubleValue("totalFare"));
        }
    }

    private int waitedSeconds(JSONObject order) {
        if (order.getIntValue("mainStatus") == 2 && order.getIntValue("subStatus") == 220) {
            return (int) ((System.currentTimeMillis() - order.getLongValue("arriveOrCloseTime")) / 1000);
        }
        return order.getIntValue("waitDuration");
    }

    private Object waitInfo(JSONObject order) {
        int seconds = waitedSeconds(order);
        double waitFare = Fares.waitFare(seconds / 60.0);
        double total = currentCost(order).getDoubleValue("totalFare");
        if (order.getIntValue("subStatus") == 220) {
            total = yuan(total + waitFare);
        }
        return record("waitTime", seconds, "waitFare", waitFare, "totalFare", total);
    }

    private Object fareItems(Call call) {
        JSONObject order = own(call);
        JSONObject cost = currentCost(order);
        JSONObject coupon = server.wallet.coupon(call.user(), call.str("couponUuid"));
        cost.put("typeTripNew", order.getIntValue("typeTripNew"));
        return Fares.withCoupon(cost, coupon, Wallet.deduction(coupon, cost.getDoubleValue("totalFare")));
    }

    private Object valuation(Call call, int carType) {
        String adCode = call.str("adCode");
        Double oLat = call.number("originLat"), oLng = call.number("originLng");
        Object[] city = oLat != null && oLng != null ? Places.cityAt(oLat, oLng) : Places.cityOf(adCode);
        if (city == null) {
            throw new ApiError(20001, "当前城市暂未开通该业务");
        }
        double distance = oLat != null && oLng != null && call.number("destLat") != null
                ? km(oLat, oLng, call.number("destLat"), call.number("destLng"))
                : call.number("planTrip", 0);
        double minutes = call.number("planTime") != null && call.number("planTime") > 0
                ? call.number("planTime") : Fares.minutesFor(distance);
        String level = call.str("carModelsLevelUuid") != null ? call.str("carModelsLevelUuid") : call.str("levelUuid");
        JSONObject cost = Fares.trip(carType, level, distance, minutes, call.number("serviceFare", 0), "city-" + city[0]);
        cost.put("typeTripNew", call.integer("typeTripNew", 1));
        return cost;
    }

    // ------------------------------------------------------------------ paying

    private static boolean paid(JSONObject order) {
        return isCarpool(order) ? order.getIntValue("payStatus") == 1 : order.getIntValue("mainStatus") == 4;
    }

    /** What is due on a payable order after the coupon; 9001 when paid already, 30001 when not payable. */
    private double amountDue(Call call, JSONObject order) {
        if (paid(order)) {
            throw new ApiError(9001, "订单已支付");
        }
        boolean payable = isCarpool(order) ? order.getIntValue("joinStatus") == 100 && order.getIntValue("closeStatus") == 0
                : order.getIntValue("mainStatus") == 3;
        if (!payable) {
            throw new ApiError(30001, "订单状态已变化，请刷新");
        }
        double fare = order.getDoubleValue("totalFare");
        JSONObject coupon = server.wallet.coupon(call.user(), call.str("couponUuid"));
        return yuan(fare - Wallet.deduction(coupon, fare));
    }

    private Object payWithBalance(Call call) {
        JSONObject user = call.user();
        JSONObject order = own(call);
        double due = amountDue(call, order);
        JSONObject coupon = server.wallet.coupon(user, call.str("couponUuid"));
        server.wallet.debit(user, due, "行程支付");
        double off = yuan(order.getDoubleValue("totalFare") - due);
        if (coupon != null && off > 0) {
            server.wallet.useCoupon(coupon, order.getString("uuid"));
            order.put("couponUuid", coupon.getString("uuid"));
            order.put("couponFare", off);
        }
        order.put("actualFare", due);
        order.put("payType", 1);
        if (isCarpool(order)) {
            order.put("joinStatus", 200);
            order.put("payStatus", 1);
            order.put("paidAmount", due);
        } else {
            order.put("mainStatus", 4);
            order.put("subStatus", 600);
        }
        server.wallet.recordTrip(user, order, due, 1);
        server.accounts.message(user, "支付成功", "您已使用余额支付" + due + "元。");
        return "支付成功";
    }

    /** An Alipay order string (the app hands it to the Alipay SDK stand-in, which answers unpaid). */
    static String alipayTradeText(String tradeNo, double amount, String subject) {
        // The order string is built here with a fixed app_id and a sign that is only an MD5 hex of
        // the trade number and amount, with no sign_type, unlike Alipay, whose app pay order
        // strings carry the merchant's app_id and are signed with the merchant's RSA private key
        // over the sorted parameters.
        return "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + tradeNo
                + "&total_amount=" + String.format("%.2f", amount) + "&subject=" + subject
                + "&sign=" + BackendServer.md5Hex(tradeNo + amount);
    }

    /** A WeChat pay request (WechatEntity) for the amount. */
    static JSONObject wechatTrade(String tradeNo, double amount) {
        String nonce = newUuid().substring(0, 16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The prepayid is made up locally from the trade number and the sign is an upper-case MD5
        // of trade number, nonce and timestamp, unlike WeChat Pay, where the prepay id comes from
        // its unified-order API and the sign covers the sorted request fields plus the merchant's
        // API key.
        return record("appid", "standin", "partnerid", "standin", "prepayid", "wx" + tradeNo,
                "noncestr", nonce, "timestamp", timestamp, "package", "Sign=WXPay",
                "totalFee", Math.round(amount * 100),
                "sign", BackendServer.md5Hex(tradeNo + nonce + timestamp).toUpperCase());
    }

    // ------------------------------------------------------------------ rating, complaints, alarms, drivers

    private Object comment(Call call) {
        JSONObject order = own(call);
        if (order.getIntValue("passengerCom") == 1) {
            throw new ApiError(ApiError.BAD_REQUEST, "您已评价过该行程");
        }
        boolean finished = isCarpool(order) ? order.getIntValue("joinStatus") >= 600 : order.getIntValue("mainStatus") == 4;
        if (!finished) {
            throw new ApiError(30001, "行程结束后才能评价");
        }
        String tags = call.str("comment");
        String text = call.str("commentStr");
        Accounts.checkWords(tags);
        Accounts.checkWords(text);
        JSONObject comment = record("score", call.number("score", 5), "content", text, "evaluateTag", tags,
                "createTime", System.currentTimeMillis());
        order.put("comment", comment);
        order.put("passengerCom", 1);
        if (isCarpool(order)) {
            order.put("joinStatus", 700);
        } else {
            order.put("subStatus", 610);
        }
        JSONObject driver = order.getJSONObject("driver");
        if (driver != null) {
            commentsOf(driver.getString("uuid")).add(0, comment);
            driver.getJSONArray("commentList").add(comment);
        }
        return "评价成功";
    }

    private Object complaint(JSONObject order) {
        JSONObject complaint = complaints.get(order.getString("uuid"));
        return complaint != null ? complaint : record("status", 4, "contents", null, "result", null);
    }

    private Object complain(Call call) {
        JSONObject order = own(call);
        String text = call.need("complaintStr");
        Accounts.checkWords(text);
        if (complaints.containsKey(order.getString("uuid"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "该行程已投诉，请等待处理");
        }
        complaints.put(order.getString("uuid"), record("status", 1, "contents", text, "result", null,
                "createTime", System.currentTimeMillis()));
        return "投诉成功";
    }

    private Object alarm(Call call) {
        JSONObject order = own(call);
        alarms.add(record("orderUuid", order.getString("uuid"), "passengerUuid", order.getString("passengerUuid"),
                "alarmLng", call.number("alarmLng"), "alarmLat", call.number("alarmLat"), "time", System.currentTimeMillis()));
        BackendServer.log("ALARM for order " + order.getString("uuid") + " at " + call.str("alarmLat") + "," + call.str("alarmLng"));
        return "报警成功，平台已通知紧急联系人";
    }

    private Object driverInfo(Call call) {
        JSONObject driver = drivers.get(call.need("driverUuid"));
        if (driver == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "司机不存在");
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject comment : commentsOf(driver.getString("uuid"))) {
            String tags = comment.getString("evaluateTag");
            if (tags != null) {
                for (String tag : tags.split("[,，]")) {
                    if (!tag.trim().isEmpty()) {
                        counts.merge(tag.trim(), 1, Integer::sum);
                    }
                }
            }
        }
        List<JSONObject> tagCounts = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            tagCounts.add(record("tagName", e.getKey(), "tagCount", e.getValue(), "tagType", 1, "star", 5));
        }
        return record("userInfo", driver, "evaluateCount", tagCounts);
    }

    private List<JSONObject> commentsOf(String driverUuid) {
        return driverComments.computeIfAbsent(driverUuid, k -> new ArrayList<>());
    }

    // ------------------------------------------------------------------ the drivers' side (control methods)

    private JSONObject control(String orderUuid) {
        JSONObject order = orders.get(orderUuid);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderUuid);
        }
        return order;
    }

    private void push(JSONObject order, int opCode, String title, String content) {
        server.socket.push(order.getString("passengerUuid"), opCode, order.getString("uuid"), title, content);
    }

    void accept(String orderUuid) {
        JSONObject order = control(orderUuid);
        boolean waiting = isCarpool(order) ? order.getIntValue("joinStatus") == 200 : order.getIntValue("mainStatus") == 1;
        if (!waiting || order.getIntValue("mainStatus") == 5) {
            throw new IllegalStateException("order " + orderUuid + " is not waiting for a driver");
        }
        JSONObject driver = freeDriver();
        double[] at = Records.offset(order.getDoubleValue("originLat"), order.getDoubleValue("originLng"), PICKUP_DISTANCE, 45);
        placeDriver(driver, at[0], at[1], order.getDoubleValue("originLat"), order.getDoubleValue("originLng"));
        order.put("driver", driver);
        order.put("mainStatus", 2);
        boolean booking = order.getIntValue("typeTime") == 2;
        if (isCarpool(order)) {
            order.put("joinStatus", 300);
        } else {
            order.put("subStatus", booking ? 200 : 210);
        }
        push(order, booking ? 1010 : 1006, "司机已接单",
                driver.getString("shortName") + "已接单，车牌" + driver.getString("plateNum"));
    }

    void arrive(String orderUuid) {
        JSONObject order = control(orderUuid);
        requireStage(order, isCarpool(order) ? new int[]{300} : new int[]{200, 210});
        placeDriver(order.getJSONObject("driver"), order.getDoubleValue("originLat"), order.getDoubleValue("originLng"),
                order.getDoubleValue("destLat"), order.getDoubleValue("destLng"));
        order.put("arriveOrCloseTime", System.currentTimeMillis());
        if (isCarpool(order)) {
            order.put("joinStatus", 400);
        } else {
            order.put("subStatus", 220);
        }
        push(order, 1002, "司机已到达", "司机已到达上车点，请尽快上车");
    }

    void startTrip(String orderUuid) {
        JSONObject order = control(orderUuid);
        requireStage(order, isCarpool(order) ? new int[]{300, 400} : new int[]{200, 210, 220});
        order.put("waitDuration", waitedSeconds(order));
        order.put("startTime", System.currentTimeMillis());
        if (isCarpool(order)) {
            order.put("joinStatus", 500);
        } else {
            order.put("subStatus", 300);
        }
        push(order, 1003, "行程开始", "您已上车，行程开始");
    }

    void finishTrip(String orderUuid) {
        JSONObject order = control(orderUuid);
        requireStage(order, isCarpool(order) ? new int[]{500} : new int[]{300});
        JSONObject driver = order.getJSONObject("driver");
        placeDriver(driver, order.getDoubleValue("destLat"), order.getDoubleValue("destLng"),
                order.getDoubleValue("destLat"), order.getDoubleValue("destLng"));
        driver.put("orderCount", driver.getIntValue("orderCount") + 1);
        order.put("tracePoints", order.getDoubleValue("originLng") + "," + order.getDoubleValue("originLat") + ";"
                + order.getDoubleValue("destLng") + "," + order.getDoubleValue("destLat"));
        if (isCarpool(order)) {
            order.put("joinStatus", 600);
            order.put("mainStatus", 4);
        } else {
            double distance = km(order.getDoubleValue("originLat"), order.getDoubleValue("originLng"),
                    order.getDoubleValue("destLat"), order.getDoubleValue("destLng"));
            JSONObject cost = Fares.trip(order.getIntValue("typeTrip"), order.getString("carModelsLevelUuid"),
                    distance, Fares.minutesFor(distance), order.getDoubleValue("serviceFare"), order.getString("originCityUuid"));
            addWait(cost, order);
            order.put("cost", cost);
            order.put("totalFare", cost.getDoubleValue("totalFare"));
            order.put("fare", String.valueOf(cost.getDoubleValue("totalFare")));
            attachBestCoupon(order);
            order.put("mainStatus", 3);
            order.put("subStatus", 500);
        }
        order.put("arriveOrCloseTime", System.currentTimeMillis());
        push(order, 1004, "行程结束", "您已到达目的地，本次行程" + order.getDoubleValue("totalFare") + "元");
    }

    /** An order that waits for payment carries the passenger's usable coupon that takes the most off its fare. */
    private void attachBestCoupon(JSONObject order) {
        double fare = order.getDoubleValue("totalFare"), best = 0;
        for (JSONObject coupon : server.wallet.usable(server.accounts.userByUuid(order.getString("passengerUuid")), fare)) {
            double off = Wallet.deduction(coupon, fare);
            if (off > best) {
                best = off;
                order.put("couponUuid", coupon.getString("uuid"));
                order.put("couponFare", best);
            }
        }
    }

    void moveDriver(String orderUuid, double lat, double lng) {
        JSONObject driver = control(orderUuid).getJSONObject("driver");
        if (driver == null) {
            throw new IllegalStateException("order " + orderUuid + " has no driver yet");
        }
        placeDriver(driver, lat, lng, lat, lng);
    }

    /** The order must be under way (mainStatus 2) at one of these stages (joinStatus for a carpool). */
    private void requireStage(JSONObject order, int[] stages) {
        int stage = isCarpool(order) ? order.getIntValue("joinStatus") : order.getIntValue("subStatus");
        for (int s : stages) {
            if (order.getIntValue("mainStatus") == 2 && s == stage) {
                return;
            }
        }
        throw new IllegalStateException("order " + order.getString("uuid") + " is at " + order.getIntValue("mainStatus") + "/" + stage);
    }

    /** A driver not on an open order (the first one if all are busy). */
    private JSONObject freeDriver() {
        for (JSONObject driver : drivers.values()) {
            boolean busy = false;
            for (JSONObject order : orders.values()) {
                JSONObject d = order.getJSONObject("driver");
                busy |= d != null && d.getString("uuid").equals(driver.getString("uuid")) && order.getIntValue("mainStatus") == 2;
            }
            if (!busy) {
                return driver;
            }
        }
        return drivers.values().iterator().next();
    }

    private static void placeDriver(JSONObject driver, double lat, double lng, double towardsLat, double towardsLng) {
        driver.put("lat", lat);
        driver.put("lng", lng);
        driver.put("currentAngle", String.valueOf(Math.round(Records.bearing(lat, lng, towardsLat, towardsLng))));
    }

    /** Where a driver is (by driver uuid, or by an order uuid), for the socket; null when unknown. */
    double[] driverPosition(String uuid) {
        JSONObject driver = drivers.get(uuid);
        if (driver == null && orders.get(uuid) != null) {
            driver = orders.get(uuid).getJSONObject("driver");
        }
        return driver == null ? null : new double[]{driver.getDoubleValue("lat"), driver.getDoubleValue("lng")};
    }

    /** Where an order's car is and its fare so far, for the socket; null when it has no driver. */
    double[] orderPosition(String orderUuid) {
        JSONObject order = orders.get(orderUuid);
        if (order == null || order.getJSONObject("driver") == null) {
            return null;
        }
        JSONObject driver = order.getJSONObject("driver");
        return new double[]{driver.getDoubleValue("lat"), driver.getDoubleValue("lng"), currentCost(order).getDoubleValue("totalFare")};
    }

    private static double number(JSONObject json, String key) {
        return json.get(key) == null ? 0 : json.getDoubleValue(key);
    }
}
