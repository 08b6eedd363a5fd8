/*
 * Members injector for HolderHost. It sets the AuthBaseFragment user repository through the shared
 * helper, then the presenter field from its provider.
 */
package com.cynemex.yypassenger.module.home.special;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * HolderHost's injector: sets the base fragment's user repository first, then a new presenter.
 */
public final class TaxiDetailModule_MembersInjector implements MembersInjector<HolderHost> {
    private final Provider<PassengerRepository> userRepositoryProvider;

    private final Provider<SpecialHomePresenter> presenterProvider;

    /**
     * The null checks on the providers run only when Java assertions are enabled.
     */
    public TaxiDetailModule_MembersInjector(Provider<PassengerRepository> userRepositoryProvider,
                                            Provider<SpecialHomePresenter> presenterProvider) {
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<HolderHost> create(Provider<PassengerRepository> userRepositoryProvider,
                                                     Provider<SpecialHomePresenter> presenterProvider) {
        return new TaxiDetailModule_MembersInjector(userRepositoryProvider, presenterProvider);
    }

    /**
     * A null fragment is rejected with NullPointerException. The base-class field is set before
     * the presenter, and the presenter provider is queried again on every injection.
     */
    @Override
    public void injectMembers(HolderHost instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepositoryProvider);
        instance.presenter = presenterProvider.get();
    }
}
