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

/**
 * Combines a local store, a remote service and the map location provider behind one repository.
 */
public class AddressRepositoryImpl implements AddressRepository  {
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
    public c_2<AddressEntity> getHomeAddress() {
        // Local value is emitted first, then the remote one, which is also stored locally as it
        // passes.
        c_2<AddressEntity> localSource = localAddressSource.getHomeAddress();
        c_2<AddressEntity> remoteSource = remoteAddressSource.getHomeAddress()
                .b(PrimaryAddressAction.create(localAddressSource));

        // Nulls from either source are dropped, so subscribers may get zero, one or two addresses.
        return c_2
                .a(localSource, remoteSource)
                .g(addressEntity -> addressEntity != null);
    }

    @Override
    public c_2<List<CarEntity>> getNearbyCars(CarType carType, double lat, double lng) {
        return remoteAddressSource.getNearbyCars(carType, lat, lng);
    }

    @Override
    public c_2<AddressEntity> saveHomeAddress(AddressEntity addressEntity) {
        // Saving goes only to the remote side; the local copy is refreshed when the remote value
        // is read back.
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
    public c_2<AddressEntity> getCompanyAddress() {
        // Same local-then-remote order as the home address, with the remote result saved as the
        // company address.
        c_2<AddressEntity> localSource = localAddressSource.getCompanyAddress();
        c_2<AddressEntity> remoteSource = remoteAddressSource.getCompanyAddress()
                .b(SecondaryAddressAction.create(localAddressSource));

        return c_2
                .a(localSource, remoteSource)
                .g(addressEntity -> addressEntity != null);
    }

    @Override
    public c_2<AddressEntity> saveCompanyAddress(AddressEntity addressEntity) {
        return remoteAddressSource.saveCompanyAddress(addressEntity);
    }

    @Override
    public c_2<List<AddressEntity>> searchAddresses(String query) {
        return remoteAddressSource.searchAddresses(query);
    }

    @Override
    public c_2<AddressEntity> getLastAddress() {
        return localAddressSource.getLastAddress();
    }

    @Override
    public void setStartAddress(AddressEntity addressEntity) {
        localAddressSource.setStartAddress(addressEntity);
    }

    @Override
    public c_2<List<AirportEntity>> searchAirports(String query) {
        return remoteAddressSource.searchAirports(query);
    }

    @Override
    public c_2<AddressEntity> getOrigin() {
        return localAddressSource.getOrigin();
    }

    @Override
    public void setEndAddress(AddressEntity addressEntity) {
        localAddressSource.setEndAddress(addressEntity);
    }

    @Override
    public c_2<AddressEntity> getDestination() {
        return localAddressSource.getDestination();
    }

    @Override
    public void deleteAddress(AddressEntity addressEntity) {
        localAddressSource.deleteAddress(addressEntity);
    }

    @Override
    public c_2<List<AddressEntity>> getAddressHistory() {
        return localAddressSource.getAddressHistory();
    }

    @Override
    public void updateAddress(AddressEntity addressEntity) {
        localAddressSource.updateAddress(addressEntity);
    }

    @Override
    public c_2<LatLng> getLocation() {
        return localAddressSource.getLocation();
    }

    @Override
    public boolean isLocationEnabled() {
        return localAddressSource.isLocationEnabled();
    }

    @Override
    public c_2<String> getCityName() {
        // If no local city name is available, the city from the last map location is used and
        // stored for later calls.
        return localAddressSource.getCityName()
                .c(locationRepository.fetchLastLocation()
                        .e(AMapLocation::getCity)
                        .b(this::setCityName));
    }

    @Override
    public void startLocationUpdates() {
        localAddressSource.startLocationUpdates();
    }

    @Override
    public void stopLocationUpdates() {
        localAddressSource.stopLocationUpdates();
    }
}
