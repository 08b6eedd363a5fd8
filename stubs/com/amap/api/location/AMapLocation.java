package com.amap.api.location;

import android.location.Location;

import standin.places.Places;

/**
 * Stand-in for the AMap location SDK's AMapLocation: a device fix with the address fields filled
 * from the nearest place of the stand-in place data (empty outside the cities it covers).
 */
public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private String province = "", city = "", cityCode = "", district = "", adCode = "", address = "", poiName = "";

    public AMapLocation(Location fix) {
        super(fix);
        Places.Place place = Places.nearest(fix.getLatitude(), fix.getLongitude());
        if (place != null) {
            province = place.province;
            city = place.city;
            cityCode = place.cityCode;
            district = place.district;
            adCode = place.adCode;
            address = place.province + place.city + place.district + place.address + "靠近" + place.name;
            poiName = place.name;
        }
    }

    /** A failed fix: no position, the SDK's error code and text. */
    AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}
