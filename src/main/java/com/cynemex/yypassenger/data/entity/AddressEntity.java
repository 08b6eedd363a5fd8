package com.cynemex.yypassenger.data.entity;

/**
 * A place: a saved home/company address (type 0 home, 1 company), a search or
 * reverse-geocoding result, or an order's origin/destination.
 */
public class AddressEntity {
    private int type;
    private String province;
    private String city;
    private String district;
    private String address;
    private String addressTitle;
    private String adCode;
    private double lat;
    private double lng;

    public int getType() {
        return type;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressTitle() {
        return addressTitle;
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

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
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
