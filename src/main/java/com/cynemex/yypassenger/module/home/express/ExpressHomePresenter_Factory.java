/*
 * Dagger factory that constructs ExpressHomePresenter. Each get() pulls one value from each of the
 * seven constructor providers, builds a new presenter, then runs the members injector on it before
 * returning. Nothing is cached here, so whether callers share objects depends only on what the
 * providers themselves return. The static create method wraps the same providers in a new factory
 * for the component.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ExpressHomePresenter on every get() and injects its fields.
 */
public final class ExpressHomePresenter_Factory implements Factory<ExpressHomePresenter> {
    /**
     * Runs on each new presenter after construction, to set the inherited and field-injected
     * members the constructor does not take.
     */
    private final MembersInjector<ExpressHomePresenter> membersInjector;
    /**
     * Supplies the view passed to the presenter's constructor; ExpressModule holds it, and
     * ExpressHost passes itself there.
     */
    private final Provider<HomeControlsModule_ProvideViewFactory.View> viewProvider;
    private final Provider<AMapManager> mapProvider;
    private final Provider<AddressRepositoryImpl> addressProvider;
    private final Provider<PassengerRepository> passengerProvider;
    private final Provider<OrderRepository> orderProvider;
    private final Provider<OrderFlowManager> orderFlowProvider;
    private final Provider<LimitRepository> limitProvider;

    /**
     * Only stores the providers; no value is resolved until get() runs.
     */
    public ExpressHomePresenter_Factory(MembersInjector<ExpressHomePresenter> membersInjector,
                                        Provider<HomeControlsModule_ProvideViewFactory.View> viewProvider,
                                        Provider<AMapManager> mapProvider,
                                        Provider<AddressRepositoryImpl> addressProvider,
                                        Provider<PassengerRepository> passengerProvider,
                                        Provider<OrderRepository> orderProvider,
                                        Provider<OrderFlowManager> orderFlowProvider,
                                        Provider<LimitRepository> limitProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.mapProvider = mapProvider;
        this.addressProvider = addressProvider;
        this.passengerProvider = passengerProvider;
        this.orderProvider = orderProvider;
        this.orderFlowProvider = orderFlowProvider;
        this.limitProvider = limitProvider;
    }

    @Override
    public ExpressHomePresenter get() {
        // The argument order must match the presenter constructor: view, map, address, passenger,
        // order, order flow, limit. MembersInjectors.injectMembers applies the injector and
        // returns the same instance, so field injection is complete before the caller sees the
        // presenter.
        return MembersInjectors.injectMembers(membersInjector, new ExpressHomePresenter(
                viewProvider.get(), mapProvider.get(), addressProvider.get(), passengerProvider.get(),
                orderProvider.get(), orderFlowProvider.get(), limitProvider.get()));
    }

    /**
     * Static entry point with the same parameters as the constructor; it only wraps them in a new
     * factory.
     */
    public static Factory<ExpressHomePresenter> create(MembersInjector<ExpressHomePresenter> membersInjector,
                                                       Provider<HomeControlsModule_ProvideViewFactory.View> viewProvider,
                                                       Provider<AMapManager> mapProvider,
                                                       Provider<AddressRepositoryImpl> addressProvider,
                                                       Provider<PassengerRepository> passengerProvider,
                                                       Provider<OrderRepository> orderProvider,
                                                       Provider<OrderFlowManager> orderFlowProvider,
                                                       Provider<LimitRepository> limitProvider) {
        return new ExpressHomePresenter_Factory(membersInjector, viewProvider, mapProvider, addressProvider,
                passengerProvider, orderProvider, orderFlowProvider, limitProvider);
    }
}
