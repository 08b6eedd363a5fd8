/*
 * Injects an ExpressHost. It first sets the AuthBaseFragment user repository through its shared
 * helper, then assigns the presenter field from the presenter provider.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the base fragment's user repository first, then a new presenter.
 */
public final class ExpressHost_MembersInjector implements MembersInjector<ExpressHost> {
    private final Provider<PassengerRepository> userRepositoryProvider;

    private final Provider<ExpressHomePresenter> presenterProvider;

    /**
     * The null checks on the providers run only when Java assertions are enabled.
     */
    public ExpressHost_MembersInjector(Provider<PassengerRepository> userRepositoryProvider,
                                       Provider<ExpressHomePresenter> presenterProvider) {
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpressHost> create(Provider<PassengerRepository> userRepositoryProvider,
                                                      Provider<ExpressHomePresenter> presenterProvider) {
        return new ExpressHost_MembersInjector(userRepositoryProvider, presenterProvider);
    }

    /**
     * A null fragment throws NullPointerException. Otherwise the base-class field is set before
     * the presenter, and the presenter provider is asked again on every injection.
     */
    @Override
    public void injectMembers(ExpressHost instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepositoryProvider);
        instance.presenter = presenterProvider.get();
    }
}
