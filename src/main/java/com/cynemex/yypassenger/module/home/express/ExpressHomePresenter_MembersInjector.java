/*
 * Field injector for ExpressHomePresenter that fills what the constructor does not. It sets the
 * BasePresenter and BaseOrderPresenter fields through their shared static helpers, then the
 * presenter's own prefs field. The providers are read at injection time, so the values come from
 * the graph as it is when injectMembers runs.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.module.home.BaseOrderPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter's inherited fields (BasePresenter, BaseOrderPresenter), then its prefs.
 */
public final class ExpressHomePresenter_MembersInjector implements MembersInjector<ExpressHomePresenter> {
    /**
     * Used twice: as the base presenter's data repository and as the order presenter's order
     * manager.
     */
    private final Provider<OrderFlowManager> orderFlowProvider;

    private final Provider<PassengerRepository> passengerProvider;

    private final Provider<OrderRepository> orderProvider;

    private final Provider<AddressRepositoryImpl> addressProvider;

    /**
     * The only provider read here with get(); the others are passed on to the static helpers.
     */
    private final Provider<SharedPrefs> prefsProvider;

    public ExpressHomePresenter_MembersInjector(Provider<OrderFlowManager> orderFlowProvider,
                                                Provider<PassengerRepository> passengerProvider,
                                                Provider<OrderRepository> orderProvider,
                                                Provider<AddressRepositoryImpl> addressProvider,
                                                Provider<SharedPrefs> prefsProvider) {
        this.orderFlowProvider = orderFlowProvider;
        this.passengerProvider = passengerProvider;
        this.orderProvider = orderProvider;
        this.addressProvider = addressProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Static factory used by the component; same effect as the constructor.
     */
    public static MembersInjector<ExpressHomePresenter> create(Provider<OrderFlowManager> orderFlowProvider,
                                                               Provider<PassengerRepository> passengerProvider,
                                                               Provider<OrderRepository> orderProvider,
                                                               Provider<AddressRepositoryImpl> addressProvider,
                                                               Provider<SharedPrefs> prefsProvider) {
        return new ExpressHomePresenter_MembersInjector(
                orderFlowProvider, passengerProvider, orderProvider, addressProvider, prefsProvider);
    }

    /**
     * A null instance is rejected with NullPointerException before any provider is touched. Parent
     * fields are set first, base to subclass, then prefs.
     */
    @Override
    public void injectMembers(ExpressHomePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The same OrderFlowManager provider feeds this call and injectOrderManager below, so
        // whether they get one object or two depends on that provider's scope.
        BasePresenterMembersInjector.injectDataRepository(instance, orderFlowProvider);
        BasePresenterMembersInjector.injectUserRepository(instance, passengerProvider);
        BaseOrderPresenter_MembersInjector.injectOrderApi(instance, orderProvider);
        BaseOrderPresenter_MembersInjector.injectOrderManager(instance, orderFlowProvider);
        BaseOrderPresenter_MembersInjector.injectAddressManager(instance, addressProvider);
        instance.prefs = prefsProvider.get();
    }
}
