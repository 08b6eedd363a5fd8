/*
 * Keeps the passenger's address state for the app, holding origin, destination, pickup address,
 * location and city name only in memory. Home, company and recent addresses are also saved to
 * SharedPrefs under fixed keys and reloaded from there when their field is null. Each getter wraps
 * its value in an Observable that emits once, or that completes with no item when the value is
 * unset. The address history is read from the cache on first use, kept in its field and written
 * back whenever a new entry is added. getNearbyCars, searchAddresses and searchAirports return
 * null here.
 */
package com.cynemex.yypassenger.data.address.local;

import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.AirportEntity;
import com.cynemex.yypassenger.data.entity.CarEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AddressLocalSource implements AddressRepository {

    /**
     * Not private, so the members injector can assign it after the constructor has already set it.
     */
    SharedPrefs cache;
    private AddressEntity originAddress;
    private AddressEntity destinationAddress;
    private AddressEntity homeAddress;
    private AddressEntity companyAddress;
    /**
     * Null until it is loaded from the cache. The newest entry is at index 0, and the list holds
     * at most 10 entries.
     */
    private List<AddressEntity> historyAddresses;
    /**
     * Kept apart from originAddress, and read back only through getLastAddress.
     */
    private AddressEntity pickupAddress;
    private LatLng location;
    private String city;

    public AddressLocalSource(SharedPrefs cache) {
        this.cache = cache;
    }

    @Override
    public void setStartAddress(AddressEntity mapAddressEntity) {
        pickupAddress = mapAddressEntity;
    }

    /**
     * Returns the address stored by setOrigin, not the one from setStartAddress; emits nothing
     * until that has been set.
     */
    @Override
    public Observable<AddressEntity> getOrigin() {
        if (originAddress != null) {
            return Observable.just(originAddress);
        }
        return Observable.empty();
    }

    @Override
    public void setOrigin(AddressEntity mapAddressEntity) {
        originAddress = mapAddressEntity;
    }

    /**
     * Emits the address last passed to setDestination, or completes empty if none.
     */
    @Override
    public Observable<AddressEntity> getDestination() {
        if (destinationAddress != null)
            return Observable.just(destinationAddress);
        else
            return Observable.empty();
    }

    @Override
    public void setLocation(LatLng location) {
        this.location = location;
    }

    /**
     * Stores the address as the value later returned by getDestination and checked by
     * hasNoDestination.
     */
    @Override
    public void setDestination(AddressEntity address) {
        destinationAddress = address;
    }

    @Override
    public Observable<List<AddressEntity>> getAddressHistory() {
        // If the cache holds no list, the field stays null and the method completes empty. The
        // next call then reads the cache again.
        if (historyAddresses == null)
            historyAddresses = cache.getList("AddressLocalSource#HISTORY_ADDRESSES", AddressEntity.class);
        if (historyAddresses != null)
            return Observable.just(historyAddresses);
        return Observable.empty();
    }

    @Override
    public void updateAddress(AddressEntity address) {
        if (historyAddresses == null)
            historyAddresses = cache.getList("AddressLocalSource#HISTORY_ADDRESSES", AddressEntity.class);
        // Starts a fresh list when nothing was stored, so the first address always gets added.
        if (historyAddresses == null)
            historyAddresses = new ArrayList<>();
        // Entries match by title only. A repeated title returns early, so the old entry keeps its
        // place and nothing is saved.
        for (int i = 0; i < historyAddresses.size(); i++) {
            if (historyAddresses.get(i).getAddressTitle().equals(address.getAddressTitle())) return;
        }
        // Inserting at the front keeps the list ordered from most recent to oldest.
        historyAddresses.add(0, address);
        // Example: with 10 stored entries, the insert makes 11 and removing index 10 drops the
        // oldest, which leaves 10.
        if (historyAddresses.size() > 10) {
            historyAddresses.remove(10);
        }
        // The whole list is written back after each added address, so the cache matches the field.
        cache.putList("AddressLocalSource#HISTORY_ADDRESSES", historyAddresses);
    }

    @Override
    public Observable<LatLng> getLocation() {
        if (location != null)
            return Observable.just(location);
        return Observable.empty();
    }

    @Override
    public Observable<List<CarEntity>> getNearbyCars(CarType mCarType, double latitude, double longitude) {
        return null;
    }

    @Override
    public Observable<List<AddressEntity>> searchAddresses(String keyword) {
        return null;
    }

    /**
     * True only while no address has been passed to setDestination.
     */
    @Override
    public boolean hasNoDestination() {
        return destinationAddress == null;
    }

    @Override
    public void setCityName(String city) {
        this.city = city;
    }

    @Override
    public Observable<String> getCityName() {
        if (city != null)
            return Observable.just(city);
        return Observable.empty();
    }

    @Override
    public void clearHomeAndCompany() {
        // Goes through the save methods so that both the fields and the cached copies are cleared.
        // History is left as it is.
        saveHomeAddress(null);
        saveCompanyAddress(null);
    }

    @Override
    public void clearAddresses() {
        saveHomeAddress(null);
        saveCompanyAddress(null);
        // Resetting the field makes the next read go to the cache, which now holds null.
        historyAddresses = null;
        cache.putList("AddressLocalSource#HISTORY_ADDRESSES", (List<AddressEntity>) null);
    }

    @Override
    public Observable<AddressEntity> getHomeAddress() {
        // The cache is read again on every call for as long as the field is null.
        if (homeAddress == null)
            homeAddress = cache.getObject("AddressLocalSource#HOME_ADDRESS", AddressEntity.class);
        return Observable.just(homeAddress);
    }

    @Override
    public Observable<AddressEntity> saveHomeAddress(AddressEntity address) {
        homeAddress = address;
        // Writes through to the cache, and a null address clears the stored value.
        cache.putObject("AddressLocalSource#HOME_ADDRESS", address);
        return null;
    }

    @Override
    public Observable<AddressEntity> getCompanyAddress() {
        if (companyAddress == null)
            companyAddress = cache.getObject("AddressLocalSource#COMPANY_ADDRESS", AddressEntity.class);
        return Observable.just(companyAddress);
    }

    @Override
    public Observable<AddressEntity> saveCompanyAddress(AddressEntity address) {
        companyAddress = address;
        cache.putObject("AddressLocalSource#COMPANY_ADDRESS", address);
        return null;
    }

    @Override
    public Observable<AddressEntity> getLastAddress() {
        // Returns the address given to setStartAddress.
        if (pickupAddress != null)
            return Observable.just(pickupAddress);
        return Observable.empty();
    }

    @Override
    public Observable<List<AirportEntity>> searchAirports(String keyword) {
        return null;
    }
}
