/*
 * Wires a SelectAddressFragment after it exists. The PassengerRepository provider goes to
 * AuthBaseFragmentMembersInjector for the inherited field, then the fragment's own presenter and
 * userManager fields are assigned directly from the two providers.
 */
package com.cynemex.yypassenger.module.selectaddress;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class SelectAddressFragmentMembersInjector implements dagger.MembersInjector<SelectAddressFragment> {
    private final javax.inject.Provider<PassengerRepository> userDataProvider;
    private final javax.inject.Provider<SelectAddressPresenter> presenterProvider;

    public SelectAddressFragmentMembersInjector(
            javax.inject.Provider<PassengerRepository> userDataProvider,
            javax.inject.Provider<SelectAddressPresenter> presenterProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert userDataProvider != null;
        this.userDataProvider = userDataProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;

    }

    public static dagger.MembersInjector<SelectAddressFragment> create(
            javax.inject.Provider<PassengerRepository> userDataProvider,
            javax.inject.Provider<SelectAddressPresenter> presenterProvider) {
        return new SelectAddressFragmentMembersInjector(userDataProvider,presenterProvider);
    }

    @Override
    public void injectMembers(SelectAddressFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AuthBaseFragmentMembersInjector.injectUserRepository(instance, userDataProvider);
        // Direct assignment needs presenter and userManager to be non-private and visible from
        // this package. userManager takes a second get() from the same provider used just above,
        // so whether it matches the inherited repository depends on that provider's scoping.
        instance.presenter = presenterProvider.get();
        instance.userManager = userDataProvider.get();
    }
}
