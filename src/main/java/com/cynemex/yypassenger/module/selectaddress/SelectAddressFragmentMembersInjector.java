package com.cynemex.yypassenger.module.selectaddress;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

/**
 * Injects the fragment's base fields first, then its own presenter and repository fields.
 */
public final class SelectAddressFragmentMembersInjector implements a.a_2<SelectAddressFragment> {
    private final javax.a.a_2<PassengerRepository> userDataProvider;
    private final javax.a.a_2<SelectAddressPresenter> presenterProvider;

    public SelectAddressFragmentMembersInjector(
            javax.a.a_2<PassengerRepository> userDataProvider,
            javax.a.a_2<SelectAddressPresenter> presenterProvider) {
        assert userDataProvider != null;
        this.userDataProvider = userDataProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;

    }

    public static a.a_2<SelectAddressFragment> create(
            javax.a.a_2<PassengerRepository> userDataProvider,
            javax.a.a_2<SelectAddressPresenter> presenterProvider) {
        return new SelectAddressFragmentMembersInjector(userDataProvider,presenterProvider);
    }

    @Override
    public void a(SelectAddressFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AuthBaseFragmentMembersInjector.injectPassengerRepository(instance, userDataProvider);
        // Each injection asks the provider again, so with an unscoped presenter factory the
        // fragment gets a fresh presenter.
        instance.presenter = presenterProvider.b();
        // The same provider also feeds the base injector above, so it is resolved more than once
        // per injection.
        instance.userDataProvider = userDataProvider.b();
    }
}
