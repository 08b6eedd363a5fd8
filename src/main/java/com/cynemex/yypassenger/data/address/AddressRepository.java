/*
 * Contract for the passenger app's address and location data: home and company addresses, nearby
 * cars, address and airport search, trip origin and destination, address history, and the current
 * location and city name. Reads return Rx observables, while setters and clears are synchronous.
 * AddressRepositoryImpl implements it by routing each call to a local or remote source, and it
 * holds both sources through this same interface.
 */
package com.cynemex.yypassenger.data.address;

import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.AirportEntity;
import com.cynemex.yypassenger.data.entity.CarEntity;

import java.util.List;

import rx.Observable;

public interface AddressRepository {
    Observable<AddressEntity> getHomeAddress();
    Observable<List<CarEntity>> getNearbyCars(CarType carType, double lat, double lng);
    Observable<AddressEntity> saveHomeAddress(AddressEntity addressEntity);

    void setLocation(LatLng location);
    void setCityName(String city);
    Observable<AddressEntity> getCompanyAddress();
    Observable<AddressEntity> saveCompanyAddress(AddressEntity addressEntity);
    Observable<List<AddressEntity>> searchAddresses(String query);
    Observable<AddressEntity> getLastAddress();
    void setStartAddress(AddressEntity addressEntity);
    Observable<List<AirportEntity>> searchAirports(String query);
    Observable<AddressEntity> getOrigin();
    void setOrigin(AddressEntity addressEntity);
    Observable<AddressEntity> getDestination();
    void setDestination(AddressEntity addressEntity);
    Observable<List<AddressEntity>> getAddressHistory();
    void updateAddress(AddressEntity addressEntity);
    /**
     * Location, destination state and city name come from the local side.
     */
    Observable<LatLng> getLocation();
    boolean hasNoDestination();
    Observable<String> getCityName();
    void clearHomeAndCompany();
    void clearAddresses();
}
