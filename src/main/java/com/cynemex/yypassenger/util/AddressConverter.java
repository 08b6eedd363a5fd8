/*
 * Copies a map-search POI into an AddressEntity field by field: the POI's snippet becomes the
 * street address and its ad name becomes the district.
 */
package com.cynemex.yypassenger.util;

import com.amap.api.services.core.PoiItem;
import com.cynemex.yypassenger.data.entity.AddressEntity;

/**
 * A POI found by search as the app's address.
 */
public class AddressConverter {

    public static AddressEntity convert(PoiItem poi) {
        AddressEntity entity = new AddressEntity();
        entity.setAddressTitle(poi.getTitle());
        entity.setAddress(poi.getSnippet());
        entity.setProvince(poi.getProvinceName());
        entity.setCity(poi.getCityName());
        entity.setDistrict(poi.getAdName());
        entity.setAdCode(poi.getAdCode());
        // A POI without a point leaves lat and lng at the entity's own defaults instead of
        // failing.
        if (poi.getLatLonPoint() != null) {
            entity.setLat(poi.getLatLonPoint().getLatitude());
            entity.setLng(poi.getLatLonPoint().getLongitude());
        }
        return entity;
    }
}
