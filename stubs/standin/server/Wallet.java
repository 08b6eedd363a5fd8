/*
 * Keeps per-account lists in memory, keyed by the account uuid and created on first access. credit
 * and debit change the balance stored on the user record itself, rounded to fen, and put the
 * account line at the front, so the newest comes first; debit throws before changing anything. An
 * invoice sums the unbilled lines, then marks lines billed in list order until the requested money
 * is used up. Exchange codes are tracked in one set for all accounts, so a code one passenger
 * redeemed gives 60002 to any other. A type 2 coupon takes (10 − discount)/10 of the fare:
 * discount 9.0 on a 40.0 fare takes 4.0, capped by highestMoney 10.0. Other types take their money
 * off, and neither takes more than the fare.
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.BackendServer.TOKEN;
import static standin.server.Records.newUuid;
import static standin.server.Records.page;
import static standin.server.Records.record;
import static standin.server.Records.yuan;

/**
 * STAND-IN backend (see BackendServer): each passenger's wallet: the balance and its account
 * lines, coupons (a new account gets two; exchange codes add more), recharges (started, never paid:
 * the pay stand-ins on the app side answer unpaid), the amounts that can be invoiced, and invoices.
 */
final class Wallet {

    /** A new account's balance. */
    static final double OPENING_BALANCE = 50.0;
    private static final long DAY = 24L * 3600 * 1000;

    /** Exchange codes the service knows: code, coupon name, amount off, minimum fare. Each works once. */
    private static final Object[][] EXCHANGE_CODES = {
            {"YANTAI10", "烟台出行券", 10.0, 20.0},
            {"YYNEW888", "新用户兑换券", 8.0, 0.0},
    };
    private final Set<String> usedCodes = new HashSet<>();

    /** Recharge denominations: amount, gift. */
    private static final double[][] DENOMINATIONS = {{50, 0}, {100, 5}, {200, 15}, {500, 50}};

    private final BackendServer server;
    private final Map<String, List<JSONObject>> details = new HashMap<>();
    private final Map<String, List<JSONObject>> coupons = new HashMap<>();
    private final Map<String, List<JSONObject>> billings = new HashMap<>();
    private final Map<String, List<JSONObject>> charges = new HashMap<>();
    private final Map<String, List<JSONObject>> invoices = new HashMap<>();
    private final Map<String, JSONObject> recharges = new HashMap<>();

    Wallet(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, BackendServer.Route> routes) {
        routes.put(TOKEN + "wallet/getWallet", this::getWallet);
        routes.put(TOKEN + "wallet/account", call -> page(list(details, call.user()), call.integer("nowPage", 1)));
        routes.put(TOKEN + "wallet/listDenominations", this::denominations);
        routes.put(TOKEN + "wallet/walletAliPay", this::walletAliPay);
        routes.put(TOKEN + "wallet/walletWxPay", this::walletWxPay);
        routes.put(TOKEN + "wallet/billingByRoute", call -> page(unbilled(list(billings, call.user())), call.integer("nowPage", 1)));
        routes.put(TOKEN + "wallet/billingByCharge", call -> page(unbilled(list(charges, call.user())), call.integer("nowPage", 1)));
        routes.put(TOKEN + "wallet/billing", this::submitInvoice);
        routes.put(TOKEN + "wallet/listBillingHistory", call -> page(list(invoices, call.user()), call.integer("nowPage", 1)));
        routes.put(TOKEN + "coupon/listUsable", this::listUsable);
        routes.put(TOKEN + "coupon/listPay", this::listPay);
        routes.put(TOKEN + "drawCdkeyGift", this::exchange);
    }

    /** A new account: the opening balance and two welcome coupons. */
    void open(JSONObject user) {
        user.put("balance", 0.0);
        credit(user, OPENING_BALANCE, 3, "新用户赠送");
        addCoupon(user, coupon("新人立减券", 1, 5.0, 0, 10.0, 0, 30));
        addCoupon(user, coupon("快车九折券", 2, 0, 9.0, 0, 10.0, 30));
    }

    double balance(JSONObject user) {
        return user.getDoubleValue("balance");
    }

    /** Adds to the balance, with an account line (type 1 pay, 2 refund, 3 gift/recharge). */
    void credit(JSONObject user, double amount, int type, String remark) {
        user.put("balance", yuan(balance(user) + amount));
        list(details, user).add(0, record("uuid", newUuid(), "type", type, "flowMoney", yuan(amount),
                "remark", remark, "createTime", System.currentTimeMillis()));
    }

    /** Takes a payment from the balance: 10001 without a balance, 10002 when it is short. */
    void debit(JSONObject user, double amount, String remark) {
        if (balance(user) <= 0) {
            throw new ApiError(10001, "余额不足，请先充值");
        }
        if (balance(user) < amount) {
            throw new ApiError(10002, "余额不足，还差" + yuan(amount - balance(user)) + "元");
        }
        user.put("balance", yuan(balance(user) - amount));
        list(details, user).add(0, record("uuid", newUuid(), "type", 1, "flowMoney", -yuan(amount),
                "remark", remark, "createTime", System.currentTimeMillis()));
    }

    /** A paid trip becomes a line that can be invoiced. */
    void recordTrip(JSONObject user, JSONObject order, double paid, int payType) {
        list(billings, user).add(0, record(
                "uuid", newUuid(),
                "orderUuid", order.getString("uuid"),
                "type", 1,
                "typeTrip", order.getIntValue("typeTrip"),
                "typeTime", order.getIntValue("typeTime"),
                "payType", payType,
                "money", yuan(paid),
                "totalFare", order.getDoubleValue("totalFare"),
                "actualFare", yuan(paid),
                "originAddress", order.getString("originAddress"),
                "destAddress", order.getString("destAddress"),
                "deparTime", order.getLongValue("deparTime"),
                "createdOn", System.currentTimeMillis(),
                "remark", "行程消费",
                "billed", false));
    }

    private Object getWallet(Call call) {
        JSONObject user = call.user();
        double canBill = 0;
        for (JSONObject line : unbilled(list(billings, user))) {
            canBill += line.getDoubleValue("money");
        }
        for (JSONObject line : unbilled(list(charges, user))) {
            canBill += line.getDoubleValue("money");
        }
        return record("balance", balance(user), "couponCount", usable(user, null).size(), "canBillFare", yuan(canBill));
    }

    private Object denominations(Call call) {
        JSONObject user = call.user();
        List<JSONObject> list = new ArrayList<>();
        for (double[] d : DENOMINATIONS) {
            String uuid = "recharge-" + (int) d[0];
            list.add(record("uuid", uuid, "money", d[0], "gift", d[1],
                    "passengerRechargeUuid", user.getString("uuid") + "-" + uuid));
        }
        return list;
    }

    private JSONObject startRecharge(Call call) {
        JSONObject user = call.user();
        String rechargeId = call.need("rechargeId");
        double money = 0, gift = 0;
        for (double[] d : DENOMINATIONS) {
            if (rechargeId.endsWith("recharge-" + (int) d[0])) {
                money = d[0];
                gift = d[1];
            }
        }
        if (money == 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "充值面额不存在");
        }
        JSONObject recharge = record("uuid", newUuid(), "passengerUuid", user.getString("uuid"),
                "money", money, "gift", gift, "paid", false, "createTime", System.currentTimeMillis());
        recharges.put(recharge.getString("uuid"), recharge);
        return recharge;
    }

    private Object walletAliPay(Call call) {
        JSONObject recharge = startRecharge(call);
        return Orders.alipayTradeText(recharge.getString("uuid"), recharge.getDoubleValue("money"), "钱包充值");
    }

    private Object walletWxPay(Call call) {
        JSONObject recharge = startRecharge(call);
        return Orders.wechatTrade(recharge.getString("uuid"), recharge.getDoubleValue("money"));
    }

    /** An invoice request: its money must not exceed what can still be invoiced; the lines invoiced are marked. */
    private Object submitInvoice(Call call) {
        JSONObject user = call.user();
        double money = call.number("money", 0);
        List<JSONObject> open = unbilled(list(billings, user));
        open.addAll(unbilled(list(charges, user)));
        // The lines the passenger ticked (their uuids, comma-separated), when the request names them.
        String ticked = call.str("uuids");
        if (ticked != null) {
            open.removeIf(line -> !Arrays.asList(ticked.split(",")).contains(line.getString("uuid")));
        }
        double canBill = 0;
        for (JSONObject line : open) {
            canBill += line.getDoubleValue("money");
        }
        // The app sends the ticked total to one decimal (BillingFragment), so up to 0.05 over is the same sum.
        if (money <= 0 || money > yuan(canBill) + 0.05) {
            throw new ApiError(ApiError.BAD_REQUEST, "开票金额超出可开票金额" + yuan(canBill) + "元");
        }
        String header = call.need("header");
        double left = money;
        for (JSONObject line : open) {
            if (left <= 0.001) {
                break;
            }
            line.put("billed", true);
            left -= line.getDoubleValue("money");
        }
        JSONObject invoice = record(
                "uuid", newUuid(),
                "passengerUuid", user.getString("uuid"),
                "type", call.integer("type", 1),
                "checkType", call.integer("checkType", 1),
                "header", header,
                "taxpayerNo", call.str("taxpayerNo"),
                "content", call.str("content") == null ? "客运服务费" : call.str("content"),
                "money", yuan(money),
                "recipient", call.str("recipient"),
                "mobile", call.str("mobile"),
                "area", call.str("area"),
                "detailAddress", call.str("detailAddress"),
                "email", call.str("email"),
                "status", 1,
                "logisticsCompany", null,
                "logisticsOrderNo", null,
                "createTime", System.currentTimeMillis());
        list(invoices, user).add(0, invoice);
        return "提交成功";
    }

    private static List<JSONObject> unbilled(List<JSONObject> lines) {
        List<JSONObject> open = new ArrayList<>();
        for (JSONObject line : lines) {
            if (!line.getBooleanValue("billed")) {
                open.add(line);
            }
        }
        return open;
    }

    // ------------------------------------------------------------------ coupons

    private static JSONObject coupon(String name, int type, double money, double discount, double astrict,
                                     double highestMoney, int days) {
        long now = System.currentTimeMillis();
        return record(
                "uuid", newUuid(),
                "sysCouponUuid", newUuid(),
                "name", name,
                "type", type,
                "money", money,
                "discount", discount,
                "astrict", astrict > 0 ? astrict : null,
                "highestMoney", highestMoney > 0 ? highestMoney : null,
                "instruction", astrict > 0 ? "满" + (int) astrict + "元可用" : "无门槛",
                "aliveTime", days + "天",
                "cityNames", "烟台市,青岛市",
                "status", 1,
                "createTime", String.valueOf(now),
                "useEndTime", now + days * DAY);
    }

    private void addCoupon(JSONObject user, JSONObject coupon) {
        coupon.put("passengerUuid", user.getString("uuid"));
        list(coupons, user).add(coupon);
    }

    /** Usable coupons (unused, not expired); with a fare, only those whose minimum it reaches. */
    List<JSONObject> usable(JSONObject user, Double fare) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : list(coupons, user)) {
            if (c.getIntValue("status") == 1 && c.getLongValue("useEndTime") > System.currentTimeMillis()
                    && (fare == null || fare >= c.getDoubleValue("astrict"))) {
                list.add(c);
            }
        }
        return list;
    }

    JSONObject coupon(JSONObject user, String uuid) {
        if (uuid == null) {
            return null;
        }
        for (JSONObject c : list(coupons, user)) {
            if (uuid.equals(c.getString("uuid"))) {
                return c;
            }
        }
        return null;
    }

    /** What the coupon takes off the fare (0 when it does not apply). */
    static double deduction(JSONObject coupon, double fare) {
        if (coupon == null || coupon.getIntValue("status") != 1 || fare < coupon.getDoubleValue("astrict")) {
            return 0;
        }
        double off = coupon.getIntValue("type") == 2
                ? fare * (10 - coupon.getDoubleValue("discount")) / 10
                : coupon.getDoubleValue("money");
        if (coupon.getDoubleValue("highestMoney") > 0) {
            off = Math.min(off, coupon.getDoubleValue("highestMoney"));
        }
        return yuan(Math.min(off, fare));
    }

    void useCoupon(JSONObject coupon, String orderUuid) {
        coupon.put("status", 2);
        coupon.put("orderUuid", orderUuid);
        coupon.put("useTime", String.valueOf(System.currentTimeMillis()));
    }

    private Object listUsable(Call call) {
        return page(usable(call.user(), null), call.integer("nowPage", 1));
    }

    private Object listPay(Call call) {
        return usable(call.user(), call.number("totalFare", 0));
    }

    /** An exchange code: 60001 unknown, 60002 already used; else a coupon for the account. */
    private Object exchange(Call call) {
        JSONObject user = call.user();
        String code = call.need("code").trim().toUpperCase();
        for (Object[] known : EXCHANGE_CODES) {
            if (known[0].equals(code)) {
                if (!usedCodes.add(code)) {
                    throw new ApiError(60002, "兑换码已被使用");
                }
                addCoupon(user, coupon((String) known[1], 1, (Double) known[2], 0, (Double) known[3], 0, 30));
                server.accounts.message(user, "兑换成功", "您已兑换" + known[1] + "，可在钱包-优惠券中查看。");
                return "兑换成功";
            }
        }
        throw new ApiError(60001, "兑换码不存在");
    }

    private static List<JSONObject> list(Map<String, List<JSONObject>> lists, JSONObject user) {
        return lists.computeIfAbsent(user.getString("uuid"), k -> new ArrayList<>());
    }
}
