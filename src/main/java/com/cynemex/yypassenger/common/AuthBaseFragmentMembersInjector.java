/*
 * Fills the repository field that AuthBaseFragment.logout relies on; that field is
 * package-private, so this class must stay in the same package.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the passenger repository into AuthBaseFragment from the provider it is built with.
 */
public final class AuthBaseFragmentMembersInjector implements MembersInjector<AuthBaseFragment> {
    private final Provider<PassengerRepository> userRepositoryProvider;

    public AuthBaseFragmentMembersInjector(Provider<PassengerRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(AuthBaseFragment instance) {
        // Fails fast with a clear message instead of a bare null dereference.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userRepository = userRepositoryProvider.get();
    }

    /**
     * Static variant for setting just this field: it skips the null check and calls the provider
     * once.
     */
    public static void injectUserRepository(AuthBaseFragment instance, Provider<PassengerRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
