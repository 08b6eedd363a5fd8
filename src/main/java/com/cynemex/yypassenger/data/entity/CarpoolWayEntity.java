/*
 * Describes one carpool route as two mirrored endpoint groups, origin and destination, plus a
 * cancellation rule string. Each endpoint carries a site id, a name, a city name and number, a
 * type code (0, 1 or 2 as the field comments list), coordinates and an include-areas string. The
 * class only stores these values: it parses no include-areas list, checks no type code and
 * compares no coordinates. Every numeric field is primitive, so an unset type reads 0 and unset
 * coordinates read 0.0.
 */
package com.cynemex.yypassenger.data.entity;

public class CarpoolWayEntity {

    private String uuid;
    /**
     * Site id for the origin; the type field decides whether it names a site or an area, but
     * nothing here enforces that link.
     */
    private String originSiteUuid;
    private String originName;
    private String originCityName;
    private String originCityNo;
    private int originType;//地点类型，0-行政区；1-运营区；2-站点（带搭车区）
    private double originLng;
    private double originLat;
    /**
     * Kept as one raw string and never split or checked here.
     */
    private String originIncludeAreas;
    private String destSiteUuid;
    private String destName;
    private String destCityName;
    private String destCityNo;
    private int destType;//地点类型，0-行政区；1-运营区；2-站点（带搭车区）
    private double destLng;
    private double destLat;
    /**
     * Same raw-string handling as originIncludeAreas.
     */
    private String destIncludeAreas;
    /**
     * Free-form text, stored and returned unchanged.
     */
    private String cancelRule;

    public String getCancelRule() {
        return cancelRule;
    }

    public String getDestCityName() {
        return destCityName;
    }

    public String getDestCityNo() {
        return destCityNo;
    }

    public String getDestIncludeAreas() {
        return destIncludeAreas;
    }

    public double getDestLat() {
        return destLat;
    }

    public double getDestLng() {
        // Paired with getDestLat; the two are set separately, so a caller can see one updated
        // without the other.
        return destLng;
    }

    public String getDestName() {
        return destName;
    }

    public String getDestSiteUuid() {
        return destSiteUuid;
    }

    public int getDestType() {
        // Returns the raw code; values outside 0, 1 and 2 are not rejected.
        return destType;
    }

    public String getOriginCityName() {
        return originCityName;
    }

    public String getOriginCityNo() {
        return originCityNo;
    }

    public String getOriginIncludeAreas() {
        return originIncludeAreas;
    }

    public double getOriginLat() {
        return originLat;
    }

    public double getOriginLng() {
        return originLng;
    }

    public String getOriginName() {
        return originName;
    }

    public String getOriginSiteUuid() {
        return originSiteUuid;
    }

    public int getOriginType() {
        // Returns the raw code with no range check, like getDestType.
        return originType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCancelRule(String cancelRule) {
        this.cancelRule = cancelRule;
    }

    public void setDestCityName(String destCityName) {
        this.destCityName = destCityName;
    }

    public void setDestCityNo(String destCityNo) {
        this.destCityNo = destCityNo;
    }

    public void setDestIncludeAreas(String destIncludeAreas) {
        this.destIncludeAreas = destIncludeAreas;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setDestSiteUuid(String destSiteUuid) {
        this.destSiteUuid = destSiteUuid;
    }

    public void setDestType(int destType) {
        this.destType = destType;
    }

    public void setOriginCityName(String originCityName) {
        this.originCityName = originCityName;
    }

    public void setOriginCityNo(String originCityNo) {
        this.originCityNo = originCityNo;
    }

    public void setOriginIncludeAreas(String originIncludeAreas) {
        this.originIncludeAreas = originIncludeAreas;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setOriginSiteUuid(String originSiteUuid) {
        this.originSiteUuid = originSiteUuid;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
