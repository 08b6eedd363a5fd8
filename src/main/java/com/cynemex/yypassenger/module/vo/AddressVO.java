/*
 * Holds one place in a single form, whatever its source: a stored address, a location fix, an
 * airport or a carpool line. Each createFrom copies only the fields its source provides and leaves
 * the rest null or 0. toEntity converts back to an AddressEntity for storage, so an AddressEntity
 * survives the round trip field for field.
 */
package com.cynemex.yypassenger.module.vo;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.AirportEntity;

/**
 * A place as the screens show and pass it: title, address, city, county (district), adCode and
 * position. type is 0 for the home and 1 for the company address.
 */
public class AddressVO {
    /**
     * Only the AddressEntity source sets this; every other createFrom leaves it at 0.
     */
    private int type;
    private String title;
    private String address;
    private String province;
    private String city;
    /**
     * Filled from the source's district, and written back as district by toEntity.
     */
    private String county;
    private String adCode;
    private double lat;
    private double lng;

    /**
     * The only source that fills every field, including type and province.
     */
    public static AddressVO createFrom(AddressEntity entity) {
        AddressVO vo = new AddressVO();
        vo.type = entity.getType();
        vo.title = entity.getAddressTitle();
        vo.address = entity.getAddress();
        vo.province = entity.getProvince();
        vo.city = entity.getCity();
        vo.county = entity.getDistrict();
        vo.adCode = entity.getAdCode();
        vo.lat = entity.getLat();
        vo.lng = entity.getLng();
        return vo;
    }

    /**
     * A location fix: the place it names (POI) becomes the title.
     */
    public static AddressVO createFrom(AMapLocation location) {
        AddressVO vo = new AddressVO();
        // The POI name can differ from the street address below it.
        vo.title = location.getPoiName();
        vo.address = location.getAddress();
        vo.province = location.getProvince();
        vo.city = location.getCity();
        vo.county = location.getDistrict();
        vo.adCode = location.getAdCode();
        vo.lat = location.getLatitude();
        vo.lng = location.getLongitude();
        return vo;
    }

    /**
     * An airport gives no province, so province stays null, and type stays 0.
     */
    public static AddressVO createFrom(AirportEntity airport) {
        AddressVO vo = new AddressVO();
        vo.title = airport.getName();
        vo.address = airport.getAddress();
        vo.city = airport.getCity();
        vo.county = airport.getDistrict();
        vo.adCode = airport.getAdCode();
        vo.lat = airport.getLat();
        vo.lng = airport.getLng();
        return vo;
    }

    /**
     * A carpool line's site: its name at its centre.
     */
    public static AddressVO createFrom(CarpoolLineVO line) {
        // A line has no separate address text, so its name fills both title and address, and its
        // centre point gives the position.
        AddressVO vo = new AddressVO();
        vo.title = line.getName();
        vo.address = line.getName();
        vo.city = line.getCityName();
        vo.adCode = line.getAdCode();
        vo.lat = line.getCenterLat();
        vo.lng = line.getCenterLng();
        return vo;
    }

    /**
     * Mirrors createFrom(AddressEntity): county goes back into district, and fields this object
     * never filled are passed on as null or 0.
     */
    public AddressEntity toEntity() {
        AddressEntity entity = new AddressEntity();
        entity.setType(type);
        entity.setAddressTitle(title);
        entity.setAddress(address);
        entity.setProvince(province);
        entity.setCity(city);
        entity.setDistrict(county);
        entity.setAdCode(adCode);
        entity.setLat(lat);
        entity.setLng(lng);
        return entity;
    }

    /**
     * Builds a new LatLng on every call, so setLat or setLng changes show up in the next call.
     */
    public LatLng getLatlng() {
        return new LatLng(lat, lng);
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAdCode() {
        return adCode;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
