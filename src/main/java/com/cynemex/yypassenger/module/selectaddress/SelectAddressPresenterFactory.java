package com.cynemex.yypassenger.module.selectaddress;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

/**
 * Builds a new SelectAddressPresenter on every b() call; nothing is cached, so each caller gets
 * its own instance.
 */
public final class SelectAddressPresenterFactory implements a.a.b_2<SelectAddressPresenter> {
    private final a.a_2<SelectAddressPresenter> presenterMembersInjector;
    private final javax.a.a_2<AMapManager> addressDataProvider3;
    private final javax.a.a_2<PassengerRepository> userDataProvider4;
    private final javax.a.a_2<AddressRepositoryImpl> locationDataProvider;
    private final javax.a.a_2<LimitRepository> carpoolDataProvider;
    private final javax.a.a_2<CarpoolRepository> cityDataProvider;
    private final javax.a.a_2<SelectAddressContract.View2> viewProvider;

    /**
     * The view provider comes before the CarpoolRepository provider here, while the fields list
     * them in the other order; callers must pass them in this parameter order.
     */
    public SelectAddressPresenterFactory(a.a_2<SelectAddressPresenter> presenterMembersInjector,
                                         javax.a.a_2<AMapManager> addressDataProvider3,
                                         javax.a.a_2<PassengerRepository> userDataProvider4,
                                         javax.a.a_2<AddressRepositoryImpl> locationDataProvider,
                                         javax.a.a_2<LimitRepository> carpoolDataProvider,
                                         javax.a.a_2<SelectAddressContract.View2> viewProvider,
                                         javax.a.a_2<CarpoolRepository> cityDataProvider) {
        // These asserts only run when assertions are enabled, so a null provider otherwise fails
        // later, at createPresenter().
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


    public static a.a.b_2<SelectAddressPresenter> create(
            a.a_2<SelectAddressPresenter> presenterMembersInjector,
            javax.a.a_2<AMapManager> addressDataProvider3,
            javax.a.a_2<PassengerRepository> userDataProvider4,
            javax.a.a_2<AddressRepositoryImpl> locationDataProvider,
            javax.a.a_2<LimitRepository> carpoolDataProvider,
            javax.a.a_2<SelectAddressContract.View2> viewProvider,
            javax.a.a_2<CarpoolRepository> cityDataProvider) {
        return new SelectAddressPresenterFactory(presenterMembersInjector,
                addressDataProvider3, userDataProvider4, locationDataProvider, carpoolDataProvider, viewProvider,cityDataProvider);

    }

    public SelectAddressPresenter createPresenter() {
        SelectAddressPresenter selectAddressPresenter;
        // Argument order must match the SelectAddressPresenter constructor, which takes the view
        // fifth and the CarpoolRepository last.
        selectAddressPresenter = new SelectAddressPresenter(addressDataProvider3.b(),
                userDataProvider4.b(), locationDataProvider.b(), carpoolDataProvider.b(), viewProvider.b(), cityDataProvider.b());
        // Members are injected after construction, so fields set by the injector are not available
        // inside the presenter constructor.
        return a.a.c_2.a(presenterMembersInjector, selectAddressPresenter);
    }

    @Override
    public SelectAddressPresenter b() {
        return createPresenter();
    }
}
