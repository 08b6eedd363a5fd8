/*
 * Describes a carpool line: its city, centre point, included areas and status codes. createFrom
 * serialises a CarpoolLineEntity to JSON with fastjson and parses that JSON back into this class,
 * so fields are matched by property name. Two getters derive what callers need: the city to limit
 * a search to, and whether the line matches the current point.
 */
package com.cynemex.yypassenger.module.vo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cynemex.yypassenger.data.entity.CarpoolLineEntity;

public class CarpoolLineVO {

    private String adCode;
    private double centerLat;
    private double centerLng;
    private String city;
    private String cityName;
    private String cityNo;
    private String includeAreas;
    /**
     * Boxed so that a missing value stays null; getMatchCurPoint reads null as false.
     */
    private Integer matchCurPoint;
    private String name;
    private int state;
    private int status;
    private int type;
    private String uuid;

    public static CarpoolLineVO createFrom(CarpoolLineEntity entity) {
        // A null entity yields an empty line with null strings and zero numbers instead of
        // failing.
        if (entity == null) {
            return new CarpoolLineVO();
        }
        // An entity property with no same-named property here is dropped by the round trip. A
        // property here with no match keeps its default value.
        String entityString = JSON.toJSONString(entity);
        return JSON.parseObject(entityString, CarpoolLineVO.class);
    }

    public String getAdCode() {
        return adCode;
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

    public String getIncludeAreas() {
        return includeAreas;
    }

    public String getLimitCity() {
        // Returns the single included area when there is exactly one, otherwise the city name. For
        // example, "A" gives "A", while "A,B" or an empty value gives cityName.
        if (TextUtils.isEmpty(includeAreas)) {
            return getCityName();
        } else {
            return includeAreas.contains(",") ? getCityName() : getIncludeAreas();
        }
    }

    public boolean getMatchCurPoint() {
        if (matchCurPoint == null) {
            return false;
        }
        // Only the value 1 counts as a match; 0, 2 or any other number returns false.
        return 1 == matchCurPoint;
    }

    public String getName() {
        return name;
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

    public void setIncludeAreas(String includeAreas) {
        this.includeAreas = includeAreas;
    }

    public void setMatchCurPoint(Integer matchCurPoint) {
        this.matchCurPoint = matchCurPoint;
    }

    public void setName(String name) {
        this.name = name;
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
