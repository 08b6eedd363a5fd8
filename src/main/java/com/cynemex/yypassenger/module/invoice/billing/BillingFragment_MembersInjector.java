/*
 * Fills a BillingFragment's injected fields from two providers. The passenger repository goes
 * through the AuthBaseFragment injector helper, and the presenter is taken from its provider and
 * assigned straight to the presenter field.
 */
package com.cynemex.yypassenger.module.invoice.billing;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingFragment_MembersInjector implements MembersInjector<BillingFragment> {
    private final Provider<PassengerRepository> userRepositoryProvider;
    private final Provider<BillingPresenter> presenterProvider;

    public BillingFragment_MembersInjector(
            Provider<PassengerRepository> userRepositoryProvider,
            Provider<BillingPresenter> presenterProvider) {
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BillingFragment> create(
            Provider<PassengerRepository> userRepositoryProvider,
            Provider<BillingPresenter> presenterProvider) {
        return new BillingFragment_MembersInjector(userRepositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BillingFragment instance) {
        // A null fragment fails fast with a NullPointerException before any provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepositoryProvider);
        // Each call asks the provider again, so whether fragments share a presenter depends on
        // that provider.
        instance.presenter = presenterProvider.get();
    }

}
