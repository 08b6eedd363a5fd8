/*
 * Hides where address data lives. Trip state, history, location and city go to the local source,
 * while search, nearby cars and saves of home and company addresses go to the remote source. Home
 * and company lookups try the local source first, then fall back to the remote one and write its
 * results into the local source. The city name falls back to the map manager's last location, and
 * the city found there is stored locally.
 */
package com.cynemex.yypassenger.data.address;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.address.local.AddressLocalSource;
import com.cynemex.yypassenger.data.address.remote.AddressRemoteSource;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.AirportEntity;
import com.cynemex.yypassenger.data.entity.CarEntity;
import com.cynemex.yypassenger.data.map.AMapManager;

import java.util.List;

import rx.Observable;

public class AddressRepositoryImpl implements AddressRepository  {
    /**
     * Declared as the interface even though the constructor takes the concrete source classes, so
     * every call goes through AddressRepository methods.
     */
    private final AddressRepository localAddressSource;
    private final AddressRepository remoteAddressSource;
    private final AMapManager locationRepository;

    public AddressRepositoryImpl(
            AddressLocalSource localAddressSource,
            AddressRemoteSource remoteAddressSource,
            AMapManager locationRepository
    ) {
        this.localAddressSource = localAddressSource;
        this.remoteAddressSource = remoteAddressSource;
        this.locationRepository = locationRepository;
    }

    @Override
    public Observable<AddressEntity> getHomeAddress() {
        // The local value is used when present, otherwise the remote one, which is also stored
        // locally as it passes.
        Observable<AddressEntity> localSource = localAddressSource.getHomeAddress();
        // concat subscribes here only after the local observable completes without a non-null
        // item. For example, if local emits null and completes, the remote fetch runs and each
        // remote address is passed to PrimaryAddressAction for local storage. If local emits an
        // address, takeFirst completes and the remote call never starts.
        Observable<AddressEntity> remoteSource = remoteAddressSource.getHomeAddress()
                .doOnNext(PrimaryAddressAction.create(localAddressSource));

        // The first non-null address wins, so subscribers get zero or one address.
        return Observable
                .concat(localSource, remoteSource)
                .takeFirst(addressEntity -> addressEntity != null);
    }

    @Override
    public Observable<List<CarEntity>> getNearbyCars(CarType carType, double lat, double lng) {
        return remoteAddressSource.getNearbyCars(carType, lat, lng);
    }

    @Override
    public Observable<AddressEntity> saveHomeAddress(AddressEntity addressEntity) {
        // Only the remote source is called here. The local side receives a home address only when
        // getHomeAddress falls back to a remote fetch.
        return remoteAddressSource.saveHomeAddress(addressEntity);
    }

    @Override
    public void setLocation(LatLng location) {
        localAddressSource.setLocation(location);
    }

    @Override
    public void setCityName(String city) {
        localAddressSource.setCityName(city);
    }

    @Override
    public Observable<AddressEntity> getCompanyAddress() {
        Observable<AddressEntity> localSource = localAddressSource.getCompanyAddress();
        // Mirrors getHomeAddress: the remote fetch runs only if the local source yields no
        // non-null company address, and SecondaryAddressAction stores what it emits locally.
        Observable<AddressEntity> remoteSource = remoteAddressSource.getCompanyAddress()
                .doOnNext(SecondaryAddressAction.create(localAddressSource));

        return Observable
                .concat(localSource, remoteSource)
                .takeFirst(addressEntity -> addressEntity != null);
    }

    @Override
    public Observable<AddressEntity> saveCompanyAddress(AddressEntity addressEntity) {
        return remoteAddressSource.saveCompanyAddress(addressEntity);
    }

    @Override
    public Observable<List<AddressEntity>> searchAddresses(String query) {
        // Search goes to the remote source only, and its results are not stored locally here.
        return remoteAddressSource.searchAddresses(query);
    }

    @Override
    public Observable<AddressEntity> getLastAddress() {
        return localAddressSource.getLastAddress();
    }

    @Override
    public void setStartAddress(AddressEntity addressEntity) {
        localAddressSource.setStartAddress(addressEntity);
    }

    @Override
    public Observable<List<AirportEntity>> searchAirports(String query) {
        return remoteAddressSource.searchAirports(query);
    }

    @Override
    public Observable<AddressEntity> getOrigin() {
        return localAddressSource.getOrigin();
    }

    @Override
    public void setOrigin(AddressEntity addressEntity) {
        localAddressSource.setOrigin(addressEntity);
    }

    @Override
    public Observable<AddressEntity> getDestination() {
        return localAddressSource.getDestination();
    }

    @Override
    public void setDestination(AddressEntity addressEntity) {
        localAddressSource.setDestination(addressEntity);
    }

    @Override
    public Observable<List<AddressEntity>> getAddressHistory() {
        return localAddressSource.getAddressHistory();
    }

    @Override
    public void updateAddress(AddressEntity addressEntity) {
        localAddressSource.updateAddress(addressEntity);
    }

    @Override
    public Observable<LatLng> getLocation() {
        return localAddressSource.getLocation();
    }

    @Override
    public boolean hasNoDestination() {
        return localAddressSource.hasNoDestination();
    }

    @Override
    public Observable<String> getCityName() {
        // switchIfEmpty fires only when the local source completes without emitting anything. In
        // that case the map manager's last location supplies the city through
        // AMapLocation.getCity, and each value is written back with setCityName so later calls can
        // be answered from the local source.
        return localAddressSource.getCityName()
                .switchIfEmpty(locationRepository.fetchLastLocation()
                        .map(AMapLocation::getCity)
                        .doOnNext(this::setCityName));
    }

    @Override
    public void clearHomeAndCompany() {
        localAddressSource.clearHomeAndCompany();
    }

    @Override
    public void clearAddresses() {
        localAddressSource.clearAddresses();
    }
}
