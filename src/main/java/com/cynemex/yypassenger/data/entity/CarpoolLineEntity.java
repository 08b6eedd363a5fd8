/*
 * Holds one service area or city row for an indexable city list, and may nest further rows of the
 * same type in areaList. The list reads the grouping key from getFieldIndexBy and writes the key
 * and pinyin back through the two setters. getFieldIndexBy returns cityName, except that five
 * fixed city names come back with a pinyin spelling between '#' marks ahead of the name.
 * setFieldIndexBy writes straight into cityName, so whatever the list hands back replaces the
 * value that getCityName and getLimitCity later read. getLimitCity narrows a row to its single
 * included area when there is exactly one.
 */
package com.cynemex.yypassenger.data.entity;

import android.text.TextUtils;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * Area entry for the city picker list; implements the indexable-list interface IndexableEntity so the list can
 * group rows by the index string and pinyin it returns and sets.
 */
public class CarpoolLineEntity implements IndexableEntity {

    private String name;
    private String adCode;
    private String city;
    private int state;//0-未开通  1-开通带包车  2-开通不带包车  3-即将开通
    private int type;//区域类别，0-行政区；1-运营区；
    private double centerLng;
    private double centerLat;
    private String cityNo;
    private int status;//区域类别，0-取消；3/99-启用
    private String uuid;//area_uuid，服务区域唯一标识；
    private String includeAreas;//当type值是1运营区时，这里包含行政区id，用逗号分割；否则为空；
    private String cityName;//城市名
    /**
     * Boxed so that an absent value stays null instead of 0; getMatchCurPoint folds null and every
     * value but 1 into false.
     */
    private Integer matchCurPoint;//需结合type=0（行政区），站点uuid，坐标点，判断，当前选择城市是否有点到点线路；

    /**
     * 拼音索引
     */
    private String pinyin;
    /**
     * Child rows of the same type; nothing here fills it, and it stays null until setAreaList is
     * called.
     */
    private List<CarpoolLineEntity> areaList;

    public String getAdCode() {
        return adCode;
    }

    public List<CarpoolLineEntity> getAreaList() {
        return areaList;
    }

    public double getCenterLat() {
        return centerLat;
    }

    public double getCenterLng() {
        return centerLng;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    /**
     * 索引字段
     */
    @Override
    public String getFieldIndexBy() {
        // The local shadows the city field; a null or unmatched cityName is returned unchanged.
        String city = cityName;
        //多音字开头的城市名，手动指定拼音
        if ("重庆市".equals(cityName)) {
            // Example: cityName "重庆市" yields "#chongqingshi#重庆市", while "北京市" falls through every
            // check and yields "北京市". The checks are independent ifs, but the names are distinct,
            // so at most one can match.
            city = "#chongqingshi#重庆市";
        }

        if ("长春市".equals(cityName)) {
            city = "#changchunshi#长春市";
        }

        if ("长治市".equals(cityName)) {
            city = "#changzhishi#长治市";
        }

        if ("长沙市".equals(cityName)) {
            city = "#changshashi#长沙市";
        }

        if ("厦门市".equals(cityName)) {
            city = "#xiamengshi#厦门市";
        }
        return city;
    }

    public String getIncludeAreas() {
        return includeAreas;
    }

    /**
     * includeAreas 只含一个行政区时返回它，否则返回城市名
     */
    public String getLimitCity() {
        // Example: includeAreas null or "" gives the city name, "a1,a2" gives the city name
        // because of the comma, and "a1" gives "a1".
        if (TextUtils.isEmpty(includeAreas)) return getCityName();
        if (includeAreas.contains(",")) return getCityName();
        return getIncludeAreas();
    }

    public boolean getMatchCurPoint() {
        if (matchCurPoint == null)
            return false;

        // Compares with 1 after the null check, since unboxing a null Integer would throw.
        return 1 == matchCurPoint.intValue();
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAreaList(List<CarpoolLineEntity> areaList) {
        this.areaList = areaList;
    }

    public void setCenterLat(double centerLat) {
        this.centerLat = centerLat;
    }

    public void setCenterLng(double centerLng) {
        this.centerLng = centerLng;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    /**
     * 设置索引字段
     */
    @Override
    public void setFieldIndexBy(String cityName) {
        this.cityName = cityName;
    }

    /**
     * 设置拼音索引
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setIncludeAreas(String includeAreas) {
        this.includeAreas = includeAreas;
    }

    public void setMatchCurPoint(Integer matchCurPoint) {
        this.matchCurPoint = matchCurPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
