/*
 * Fills the fields a BillingPresenter inherits. The order flow manager goes through
 * BasePresenter's data-repository helper, and the passenger repository through its user-repository
 * helper.
 */
package com.cynemex.yypassenger.module.invoice.billing;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingPresenter_MembersInjector implements MembersInjector<BillingPresenter> {
    private final Provider<OrderFlowManager> orderFlowManagerProvider;
    private final Provider<PassengerRepository> passengerRepositoryProvider;

    public BillingPresenter_MembersInjector(
            Provider<OrderFlowManager> orderFlowManagerProvider,
            Provider<PassengerRepository> passengerRepositoryProvider) {
        // These checks run only with assertions enabled, so otherwise null providers pass
        // construction unnoticed.
        assert orderFlowManagerProvider != null;
        this.orderFlowManagerProvider = orderFlowManagerProvider;
        assert passengerRepositoryProvider != null;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
    }

    public static MembersInjector<BillingPresenter> create(
        Provider<OrderFlowManager> orderFlowManagerProvider,
        Provider<PassengerRepository> passengerRepositoryProvider) {
        return new BillingPresenter_MembersInjector(orderFlowManagerProvider, passengerRepositoryProvider);
    }

    @Override
    public void injectMembers(BillingPresenter instance) {
        // A null presenter throws before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The order flow manager is handed to injectDataRepository, so the field that helper sets
        // receives an OrderFlowManager.
        BasePresenterMembersInjector.injectDataRepository(instance, orderFlowManagerProvider);
        // Both helpers receive the provider itself rather than a value, so when get is called is
        // left to the helper.
        BasePresenterMembersInjector.injectUserRepository(instance, passengerRepositoryProvider);
    }

}
