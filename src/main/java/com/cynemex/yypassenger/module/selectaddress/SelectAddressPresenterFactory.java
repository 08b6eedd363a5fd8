/*
 * Builds SelectAddressPresenter for the Dagger graph. Six providers supply the constructor
 * arguments, in the same order the presenter constructor takes them, and the members injector then
 * fills inherited fields. get() builds through createPresenter, so every call yields a new
 * presenter and pulls a fresh value from each provider. The view comes from a View2 provider such
 * as ViewFactory.
 */
package com.cynemex.yypassenger.module.selectaddress;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class SelectAddressPresenterFactory implements dagger.internal.Factory<SelectAddressPresenter> {
    /**
     * Run after construction; injectMembers returns the same instance it was given.
     */
    private final dagger.MembersInjector<SelectAddressPresenter> presenterMembersInjector;
    /**
     * Yields the AMapManager the presenter uses for POI search.
     */
    private final javax.inject.Provider<AMapManager> addressDataProvider3;
    private final javax.inject.Provider<PassengerRepository> userDataProvider4;
    private final javax.inject.Provider<AddressRepositoryImpl> locationDataProvider;
    /**
     * Yields the LimitRepository behind showLimit; cityDataProvider below yields the
     * CarpoolRepository used for area checks.
     */
    private final javax.inject.Provider<LimitRepository> carpoolDataProvider;
    private final javax.inject.Provider<CarpoolRepository> cityDataProvider;
    private final javax.inject.Provider<SelectAddressContract.View2> viewProvider;

    /**
     * Parameter order puts viewProvider before cityDataProvider, matching create; a caller passing
     * them by position must keep that order.
     */
    public SelectAddressPresenterFactory(dagger.MembersInjector<SelectAddressPresenter> presenterMembersInjector,
                                         javax.inject.Provider<AMapManager> addressDataProvider3,
                                         javax.inject.Provider<PassengerRepository> userDataProvider4,
                                         javax.inject.Provider<AddressRepositoryImpl> locationDataProvider,
                                         javax.inject.Provider<LimitRepository> carpoolDataProvider,
                                         javax.inject.Provider<SelectAddressContract.View2> viewProvider,
                                         javax.inject.Provider<CarpoolRepository> cityDataProvider) {
        // Each assert is checked only when assertions are enabled, so in normal runs a null
        // provider is stored and fails only at its first get().
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert addressDataProvider3 != null;
        this.addressDataProvider3 = addressDataProvider3;
        assert userDataProvider4 != null;
        this.userDataProvider4 = userDataProvider4;
        assert locationDataProvider != null;
        this.locationDataProvider = locationDataProvider;
        assert carpoolDataProvider != null;
        this.carpoolDataProvider = carpoolDataProvider;
        assert viewProvider!=null;
        this.viewProvider=viewProvider;
        assert cityDataProvider != null;
        this.cityDataProvider = cityDataProvider;
    }


    public static dagger.internal.Factory<SelectAddressPresenter> create(
            dagger.MembersInjector<SelectAddressPresenter> presenterMembersInjector,
            javax.inject.Provider<AMapManager> addressDataProvider3,
            javax.inject.Provider<PassengerRepository> userDataProvider4,
            javax.inject.Provider<AddressRepositoryImpl> locationDataProvider,
            javax.inject.Provider<LimitRepository> carpoolDataProvider,
            javax.inject.Provider<SelectAddressContract.View2> viewProvider,
            javax.inject.Provider<CarpoolRepository> cityDataProvider) {
        return new SelectAddressPresenterFactory(presenterMembersInjector,
                addressDataProvider3, userDataProvider4, locationDataProvider, carpoolDataProvider, viewProvider,cityDataProvider);

    }

    /**
     * Each provider's get() runs once per call, in argument order: AMapManager,
     * PassengerRepository, AddressRepositoryImpl, LimitRepository, view, CarpoolRepository.
     */
    public SelectAddressPresenter createPresenter() {
        SelectAddressPresenter selectAddressPresenter;
        selectAddressPresenter = new SelectAddressPresenter(addressDataProvider3.get(),
                userDataProvider4.get(), locationDataProvider.get(), carpoolDataProvider.get(), viewProvider.get(), cityDataProvider.get());
        // Injection happens after the constructor, so fields set by the injector are not yet
        // available inside the constructor.
        return dagger.internal.MembersInjectors.injectMembers(presenterMembersInjector, selectAddressPresenter);
    }

    @Override
    public SelectAddressPresenter get() {
        return createPresenter();
    }
}
