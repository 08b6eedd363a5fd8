package standin.places;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in data: the small place list that the AMap location, search, geocoding and route
 * stand-ins work over (AMap's own servers can't be had here). Two cities, Yantai (烟台, city code
 * 0535) and Qingdao (青岛, 0532); coordinates are approximate.
 */
public final class Places {

    /** Beyond this many metres from every place a point is outside the cities covered here. */
    public static final double COVERED_METRES = 30000;

    public static final class Place {
        public final String id, name, address, province, city, cityCode, district, adCode, township;
        public final double lat, lng;

        Place(String id, String name, String address, String district, String adCode, String township, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.address = address;
            // Province is always 山东省, and an adCode outside 3706 is always taken for Qingdao; AMap
            // gives every place its own province and city.
            this.province = "山东省";
            this.city = adCode.startsWith("3706") ? "烟台市" : "青岛市";
            this.cityCode = adCode.startsWith("3706") ? "0535" : "0532";
            this.district = district;
            this.adCode = adCode;
            this.township = township;
            this.lat = lat;
            this.lng = lng;
        }
    }

    public static final List<Place> ALL = Collections.unmodifiableList(Arrays.asList(
            new Place("YT01", "烟台站", "北马路135号", "芝罘区", "370602", "向阳街道", 37.5476, 121.3897),
            new Place("YT02", "烟台汽车总站", "西大街86号", "芝罘区", "370602", "向阳街道", 37.5455, 121.3870),
            new Place("YT03", "烟台大悦城", "北马路150号", "芝罘区", "370602", "向阳街道", 37.5468, 121.3925),
            new Place("YT04", "烟台港客运站", "北马路155号", "芝罘区", "370602", "向阳街道", 37.5503, 121.3960),
            new Place("YT05", "张裕酒文化博物馆", "大马路56号", "芝罘区", "370602", "东山街道", 37.5460, 121.3990),
            new Place("YT06", "烟台山景区", "历新路7号", "芝罘区", "370602", "东山街道", 37.5475, 121.4025),
            new Place("YT07", "烟台市博物馆", "南大街61号", "芝罘区", "370602", "毓璜顶街道", 37.5420, 121.3930),
            new Place("YT08", "振华购物中心", "南大街166号", "芝罘区", "370602", "毓璜顶街道", 37.5425, 121.3840),
            new Place("YT09", "毓璜顶公园", "毓璜顶东路1号", "芝罘区", "370602", "毓璜顶街道", 37.5330, 121.3930),
            new Place("YT10", "烟台毓璜顶医院", "毓璜顶东路20号", "芝罘区", "370602", "毓璜顶街道", 37.5360, 121.3960),
            new Place("YT11", "第一海水浴场", "海岸路", "芝罘区", "370602", "东山街道", 37.5405, 121.4130),
            new Place("YT12", "烟台海昌渔人码头", "滨海北路", "芝罘区", "370602", "东山街道", 37.5555, 121.4105),
            new Place("YT13", "芝罘万达广场", "西关南街6号", "芝罘区", "370602", "通伸街道", 37.5350, 121.3665),
            new Place("YT14", "鲁东大学", "红旗中路186号", "芝罘区", "370602", "幸福街道", 37.5260, 121.3620),
            new Place("YT15", "烟台大学", "清泉路30号", "莱山区", "370613", "滨海路街道", 37.4770, 121.4470),
            new Place("YT16", "山东工商学院", "滨海中路191号", "莱山区", "370613", "滨海路街道", 37.4760, 121.4600),
            new Place("YT17", "莱山佳世客", "迎春大街133号", "莱山区", "370613", "黄海路街道", 37.4900, 121.4400),
            new Place("YT18", "烟台南站", "港城东大街", "莱山区", "370613", "解甲庄街道", 37.4230, 121.3870),
            new Place("YT19", "福山汽车站", "福海路", "福山区", "370611", "清洋街道", 37.4960, 121.2600),
            new Place("YT20", "养马岛", "养马岛旅游度假区", "牟平区", "370612", "养马岛街道", 37.4600, 121.6000),
            new Place("YT21", "烟台蓬莱国际机场", "潮水镇机场路", "蓬莱区", "370614", "潮水镇", 37.6577, 120.9875),
            new Place("YT22", "蓬莱阁", "迎宾路7号", "蓬莱区", "370614", "登州街道", 37.8270, 120.7510),
            new Place("QD01", "青岛站", "泰安路2号", "市南区", "370202", "中山路街道", 36.0646, 120.3128),
            new Place("QD02", "栈桥", "太平路12号", "市南区", "370202", "中山路街道", 36.0600, 120.3185),
            new Place("QD03", "中国海洋大学鱼山校区", "鱼山路5号", "市南区", "370202", "八大关街道", 36.0630, 120.3360),
            new Place("QD04", "五四广场", "东海西路", "市南区", "370202", "香港中路街道", 36.0615, 120.3840),
            new Place("QD05", "青岛万象城", "山东路6号", "市南区", "370202", "香港中路街道", 36.0680, 120.3890),
            new Place("QD06", "青岛啤酒博物馆", "登州路56号", "市北区", "370203", "辽宁路街道", 36.0780, 120.3450),
            new Place("QD07", "台东步行街", "台东三路", "市北区", "370203", "台东街道", 36.0820, 120.3550),
            new Place("QD08", "青岛北站", "静乐路1号", "李沧区", "370213", "振华路街道", 36.1708, 120.3750),
            new Place("QD09", "崂山风景区", "仰口路", "崂山区", "370212", "王哥庄街道", 36.1940, 120.6100),
            new Place("QD10", "青岛胶东国际机场", "胶东街道机场路", "胶州市", "370281", "胶东街道", 36.3617, 120.0880)
    ));

    private Places() {
    }

    /** Great-circle distance in metres (mean earth radius 6371 km). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000d * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The place nearest the point, or null when the point is outside the covered cities. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestMetres = COVERED_METRES;
        for (Place place : ALL) {
            double metres = distance(lat, lng, place.lat, place.lng);
            if (metres <= bestMetres) {
                best = place;
                bestMetres = metres;
            }
        }
        return best;
    }

    /**
     * Places whose name or address contains the keyword; with a city (name, city code or adCode),
     * only that city's places.
     */
    public static List<Place> search(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim();
        for (Place place : ALL) {
            if ((place.name.contains(key) || place.address.contains(key)) && inCity(place, city)) {
                found.add(place);
            }
        }
        return found;
    }

    static boolean inCity(Place place, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        return place.city.startsWith(c) || c.startsWith(place.city) || c.equals(place.cityCode)
                || (c.length() == 6 && c.substring(0, 4).equals(place.adCode.substring(0, 4)));
    }
}
