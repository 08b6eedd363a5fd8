/*
 * Marks a map point with its address text as either an origin or a destination. One createFrom
 * overload builds it from an AddressVO using its latlng and title. The other builds it from a
 * CarpoolLineVO using its centre coordinates and name.
 */
package com.cynemex.yypassenger.module.vo;

import com.amap.api.maps.model.LatLng;

public class LocationVO {
    private LatLng latLng;
    private String address;
    private LocationVOType type;

    public enum LocationVOType{
        ORIGIN,DEST
    }

    public LocationVO(LatLng latLng, String address, LocationVOType type) {
        this.latLng = latLng;
        this.address = address;
        this.type = type;
    }

    public static LocationVO createFrom(AddressVO vo, LocationVOType type) {
        return new LocationVO(
                vo.getLatlng(),
                vo.getTitle(),
                type
        );
    }

    public static LocationVO createFrom(CarpoolLineVO vo, LocationVOType type) {
        // A new LatLng is built from the line's centre, passing latitude before longitude as the
        // LatLng constructor expects.
        return new LocationVO(
                new LatLng(vo.getCenterLat(), vo.getCenterLng()),
                vo.getName(),
                type
        );
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public LocationVOType getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setType(LocationVOType type) {
        this.type = type;
    }
}
