/*
 * Serves the address repository from network calls. Reading and saving home and company addresses,
 * finding nearby cars and searching addresses go through CommonApi, and airport search goes
 * through OrderApi2. The session-state setters do nothing, and their getters complete empty.
 * getLocation and getCityName return null, and hasNoDestination always reports false.
 */
package com.cynemex.yypassenger.data.address.remote;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.api.CommonApi;
import com.cynemex.yypassenger.api.OrderApi2;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.AirportEntity;
import com.cynemex.yypassenger.data.entity.CarEntity;

import java.util.List;

import rx.Observable;

public class AddressRemoteSource implements AddressRepository {


    private CommonApi api;
    private final OrderApi2 service;

    public AddressRemoteSource(CommonApi api, OrderApi2 service) {
        this.api = api;
        this.service = service;
    }

    @Override
    public Observable<List<AirportEntity>> searchAirports(String keyword) {
        // The keyword is sent in the JSON body under the "city" key.
        JSONObject arg = new JSONObject();
        arg.put("city", keyword);
        return service.getAirports(arg);
    }

    @Override
    public Observable<AddressEntity> getOrigin() {
        return Observable.empty();
    }

    @Override
    public Observable<AddressEntity> getDestination() {
        return Observable.empty();
    }

    @Override
    public void setOrigin(AddressEntity mapAddressEntity) {

    }

    @Override
    public Observable<LatLng> getLocation() {
        return null;
    }

    @Override
    public void setDestination(AddressEntity address) {

    }

    @Override
    public Observable<AddressEntity> getHomeAddress() {
        // The address type code 0 is used for home, and 1 for company in the matching methods
        // below.
        return api.getAddressInfo(0);
    }

    @Override
    public Observable<AddressEntity> saveHomeAddress(AddressEntity address) {
        // The address fields are sent one by one, so the address must not be null.
        return api.addAddress(0, address.getProvince(), address.getCity(), address.getAddress(), address.getAddressTitle(), address.getLng(), address.getLat(), address.getAdCode());
    }

    @Override
    public Observable<AddressEntity> getCompanyAddress() {
        return api.getAddressInfo(1);
    }

    @Override
    public Observable<AddressEntity> saveCompanyAddress(AddressEntity address) {
        return api.addAddress(1, address.getProvince(), address.getCity(), address.getAddress(), address.getAddressTitle(), address.getLng(), address.getLat(), address.getAdCode());
    }

    @Override
    public void updateAddress(AddressEntity address) {

    }

    @Override
    public void setStartAddress(AddressEntity mapAddressEntity) {

    }

    @Override
    public Observable<AddressEntity> getLastAddress() {
        return Observable.empty();
    }

    @Override
    public void setLocation(LatLng location) {

    }

    @Override
    public Observable<List<CarEntity>> getNearbyCars(CarType mCarType, double latitude, double longitude) {
        // The car type is turned into its code with CarType.toCode before the request is made.
        return api.getAroundCars(CarType.toCode(mCarType), latitude, longitude);
    }

    @Override
    public Observable<List<AddressEntity>> searchAddresses(String keyword) {
        return api.listAddresses(keyword);
    }


    @Override
    public Observable<List<AddressEntity>> getAddressHistory() {
        return Observable.empty();
    }

    @Override
    public void setCityName(String city) {
    }

    @Override
    public Observable<String> getCityName() {
        return null;
    }

    @Override
    public boolean hasNoDestination() {
        // Returns false whatever has been set, because this source keeps no destination.
        return false;
    }

    @Override
    public void clearHomeAndCompany() {

    }

    @Override
    public void clearAddresses() {

    }
}
