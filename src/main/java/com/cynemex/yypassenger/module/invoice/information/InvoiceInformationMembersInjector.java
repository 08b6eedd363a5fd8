/*
 * Injects a presenter's inherited dependencies by handing two providers to the shared
 * base-presenter injector instead of setting fields itself. create wraps the providers in a new
 * injector, and injectMembers runs once for each presenter after that presenter exists.
 */
package com.cynemex.yypassenger.module.invoice.information;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceInformationMembersInjector implements MembersInjector<InvoiceInformationPresenter> {
    private final Provider<com.cynemex.yypassenger.data.order.OrderFlowManager>
            userRepoProvider;
    private final Provider<com.cynemex.yypassenger.data.passenger.PassengerRepository>
            invoiceRepoProvider;

    public InvoiceInformationMembersInjector(
            Provider<com.cynemex.yypassenger.data.order.OrderFlowManager>
                    userRepoProvider,
            Provider<com.cynemex.yypassenger.data.passenger.PassengerRepository>
                    invoiceRepoProvider) {
        // These assert checks run only when Java assertions are enabled. Otherwise a null provider
        // is stored here and only fails when it is later used.
        assert userRepoProvider != null;
        this.userRepoProvider = userRepoProvider;
        assert invoiceRepoProvider != null;
        this.invoiceRepoProvider = invoiceRepoProvider;
    }

    public static MembersInjector<InvoiceInformationPresenter>
    create(
            Provider<com.cynemex.yypassenger.data.order.OrderFlowManager>
                    userRepoProvider,
            Provider<com.cynemex.yypassenger.data.passenger.PassengerRepository>
                    invoiceRepoProvider) {
        return new InvoiceInformationMembersInjector(
                userRepoProvider, invoiceRepoProvider);
    }

    @Override
    public void injectMembers(InvoiceInformationPresenter instance) {
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // The providers themselves, not resolved values, are passed on, so
        // BasePresenterMembersInjector decides when get is called.
        BasePresenterMembersInjector.injectDataRepository(instance, userRepoProvider);
        BasePresenterMembersInjector.injectUserRepository(instance, invoiceRepoProvider);
    }
}
