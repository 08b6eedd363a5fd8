package com.cynemex.yypassenger.data.address;

import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.AirportEntity;
import com.cynemex.yypassenger.data.entity.CarEntity;

import java.util.List;

import rx.Observable;

/**
 * Address, location and nearby-car access. Methods returning streams deliver results
 * asynchronously; setters update stored state directly.
 */
public interface AddressRepository {
    c_2<AddressEntity> getHomeAddress();
    c_2<List<CarEntity>> getNearbyCars(CarType carType, double lat, double lng);
    c_2<AddressEntity> saveHomeAddress(AddressEntity addressEntity);

    void setLocation(LatLng location);
    void setCityName(String city);
    c_2<AddressEntity> getCompanyAddress();
    c_2<AddressEntity> saveCompanyAddress(AddressEntity addressEntity);
    c_2<List<AddressEntity>> searchAddresses(String query);
    c_2<AddressEntity> getLastAddress();
    void setStartAddress(AddressEntity addressEntity);
    c_2<List<AirportEntity>> searchAirports(String query);
    c_2<AddressEntity> getOrigin();
    void setEndAddress(AddressEntity addressEntity);
    c_2<AddressEntity> getDestination();
    void deleteAddress(AddressEntity addressEntity);
    c_2<List<AddressEntity>> getAddressHistory();
    void updateAddress(AddressEntity addressEntity);
    /**
     * Location, on/off state and city name come from the local side.
     */
    c_2<LatLng> getLocation();
    boolean isLocationEnabled();
    c_2<String> getCityName();
    void startLocationUpdates();
    void stopLocationUpdates();
}
