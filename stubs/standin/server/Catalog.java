package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.yypassenger.cartype.CarType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static standin.server.BackendServer.BASE_URL;
import static standin.server.BackendServer.COMMON;
import static standin.server.BackendServer.FILES;
import static standin.server.BackendServer.PASSENGER;
import static standin.server.BackendServer.TOKEN;
import static standin.server.BackendServer.V2_COMMON;
import static standin.server.BackendServer.V2_PASSENGER;
import static standin.server.Records.record;

/**
 * STAND-IN backend (see BackendServer): the service's lists and settings: tags (complaint,
 * rating, cancel reasons, words to the driver), help questions, activities by showType (1 home
 * pop-up, 2 home notices, 3 side-menu banner, 4 trip pages, 5 launch ad, 6 map), the open-city
 * list, the system and switch configuration, airports and the invitation switch.
 */
final class Catalog {

    /** Activities: uuid, showType, title. Their pictures are drawn on request (picture()). */
    private static final Object[][] ACTIVITIES = {
            {"act-popup", 1, "新人专享：首单立减5元"},
            {"act-notice-1", 2, "烟台快车全新上线，欢迎体验"},
            {"act-notice-2", 2, "雨天路滑，请提前预约用车"},
            {"act-banner", 3, "邀请好友得10元券"},
            {"act-trip", 4, "行程结束评价有礼"},
            {"act-launch", 5, "YY出行 · 烟台出发"},
            {"act-map", 6, "周末出游季"},
    };
    private static final String[] COMPLAIN_TAGS = {"司机态度差", "绕路", "车内不整洁", "未按约定时间到达", "危险驾驶", "多收费用"};
    private static final String[][] EVALUATE_TAGS = {
            {"态度恶劣", "危险驾驶", "故意绕路"},
            {"迟到", "车内有异味", "不认路"},
            {"路线不熟", "车况一般"},
            {"驾驶平稳", "车内整洁"},
            {"服务热情", "准时到达", "驾驶平稳", "车内整洁"},
    };
    private static final String[] CANCEL_REASONS = {"行程有变，暂不需要用车", "司机要求取消", "司机迟到", "等待时间过长", "其他原因"};
    private static final String[] WORDS_TO_DRIVER = {"有大件行李", "带宠物", "有老人小孩", "请尽快到达", "请到了联系我"};
    /** Help questions: title, page id, answer. */
    private static final String[][] HELP = {
            {"如何叫车", "call", "在首页选择车型，填写起点和终点后点击呼叫，等待司机接单即可。"},
            {"如何取消订单", "cancel", "在等待接单或司机接驾时可取消订单，司机接单后取消可能产生取消费。"},
            {"费用如何计算", "fare", "费用由起步价、里程费、时长费和等待费组成，行程结束后可在订单详情查看明细。"},
            {"如何开具发票", "invoice", "在钱包中选择开发票，勾选已支付的行程或充值，填写抬头并提交。"},
            {"物品遗失怎么办", "lost", "在订单详情中联系司机，或拨打客服电话寻求帮助。"},
    };

    private final Map<String, Integer> activityClicks = new HashMap<>();

    void register(Map<String, BackendServer.Route> routes, Map<String, BackendServer.Route> prefixRoutes) {
        routes.put(PASSENGER + "tag/complain", call -> tags(COMPLAIN_TAGS, 3, 0));
        routes.put(PASSENGER + "tag/evaluate", call -> evaluateTags());
        routes.put(PASSENGER + "tag/cancelMsg", call -> tags(CANCEL_REASONS, 2, 0));
        routes.put(PASSENGER + "tag/takemsg", call -> {
            List<JSONObject> words = tags(WORDS_TO_DRIVER, 4, 0);
            if (call.integer("businessType", 0) == Fares.CARPOOL) {
                words.add(record("uuid", "tag-4-carpool", "tagName", "需要儿童座椅", "tagType", 4, "star", 0, "tagCount", 0));
            }
            return words;
        });
        routes.put(PASSENGER + "tag/problem", call -> help());
        routes.put(PASSENGER + "marketing/activity/list", this::activities);
        routes.put(PASSENGER + "marketing/activity/countActivity", call -> {
            activityClicks.merge(call.need("activityUuid"), 1, Integer::sum);
            return "";
        });
        routes.put(PASSENGER + "sysBusinessCity/list", call -> businessCities());
        routes.put(TOKEN + "marketing/isOpenCity", call -> {
            boolean open = Places.cityOf(call.str("adCode")) != null;
            return record("result", open, "empty", !open);
        });
        routes.put(COMMON + "getSysConfig", call -> record("alarmTelphone", "110", "serviceTelphone", "0535-6660000",
                "maxDistance", 300, "minDistance", 1, "theSameCity", 0));
        prefixRoutes.put(V2_COMMON + "getCommoncfg/", call -> record("REAL_TIME_CHARGING_2", "1", "REAL_TIME_CHARGING_4", "1"));
        routes.put(V2_PASSENGER + "common/getAirport", call -> Places.airports(call.str("city")));
    }

    private static List<JSONObject> tags(String[] names, int tagType, int star) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(record("uuid", "tag-" + tagType + "-" + star + "-" + i, "tagName", names[i], "tagType", tagType,
                    "star", star, "tagCount", 0));
        }
        return list;
    }

    private static List<JSONObject> evaluateTags() {
        List<JSONObject> list = new ArrayList<>();
        for (int star = 1; star <= EVALUATE_TAGS.length; star++) {
            list.addAll(tags(EVALUATE_TAGS[star - 1], 1, star));
        }
        return list;
    }

    private static List<JSONObject> help() {
        List<JSONObject> list = new ArrayList<>();
        for (String[] h : HELP) {
            list.add(record("title", h[0], "linkUrl", BASE_URL + "/h5/help/" + h[1] + ".html"));
        }
        return list;
    }

    /** An activity's title, or null for an unknown uuid. */
    static String activityTitle(String uuid) {
        for (Object[] a : ACTIVITIES) {
            if (a[0].equals(uuid)) {
                return (String) a[2];
            }
        }
        return null;
    }

    /** A help question (title, page id, answer), or null for an unknown page id. */
    static String[] helpQuestion(String id) {
        for (String[] h : HELP) {
            if (h[1].equals(id)) {
                return h;
            }
        }
        return null;
    }

    /** Activities of one showType, in served cities only. */
    private Object activities(Call call) {
        List<JSONObject> list = new ArrayList<>();
        if (call.str("adCode") != null && Places.cityOf(call.str("adCode")) == null) {
            return list;
        }
        int showType = call.integer("showType", 0);
        for (Object[] a : ACTIVITIES) {
            if ((Integer) a[1] == showType) {
                list.add(record("uuid", a[0], "title", a[2], "img", BASE_URL + FILES + "ad-" + a[0] + ".png",
                        "link", BASE_URL + "/h5/activity/" + a[0] + ".html"));
            }
        }
        return list;
    }

    /** The open-city list as a JSON text: one entry per car type, each with its cities. */
    private static String businessCities() {
        List<JSONObject> list = new ArrayList<>();
        for (int code = 1; code <= 7; code++) {
            List<JSONObject> cities = new ArrayList<>();
            for (Object[] city : Places.CITIES) {
                cities.add(Places.resource(city, 1));
            }
            list.add(record("type", code, "name", CarType.fromCode(code).toString(), "resources", cities));
        }
        return JSON.toJSONString(list);
    }

    /** A picture for an activity or a driver's face: a plain PNG in a colour of its own. */
    static byte[] picture(String name) {
        boolean face = name.startsWith("driver-");
        BufferedImage image = new BufferedImage(face ? 120 : 750, face ? 120 : 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.95f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
