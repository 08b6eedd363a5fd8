/*
 * Sets the OrderFlowManager and PassengerRepository that NeedHelpPresenter inherits from
 * BasePresenter, by handing each stored provider to the matching BasePresenterMembersInjector
 * helper. create is a static shortcut for the public constructor.
 */
package com.cynemex.yypassenger.module.needhelp;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the need-help presenter's inherited OrderFlowManager and PassengerRepository fields.
 */
public final class NeedHelp_MembersInjector implements MembersInjector<NeedHelpPresenter> {
    private final Provider<OrderFlowManager> dataRepositoryProvider;
    private final Provider<PassengerRepository> userRepositoryProvider;

    public NeedHelp_MembersInjector(Provider<OrderFlowManager> dataRepositoryProvider,
                                    Provider<PassengerRepository> userRepositoryProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<NeedHelpPresenter> create(Provider<OrderFlowManager> dataRepositoryProvider,
                                                            Provider<PassengerRepository> userRepositoryProvider) {
        return new NeedHelp_MembersInjector(dataRepositoryProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(NeedHelpPresenter instance) {
        // A null presenter fails fast with a NullPointerException before either provider is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The data repository is set before the user repository; the providers themselves are
        // passed on, not values taken from them.
        BasePresenterMembersInjector.injectDataRepository(instance, dataRepositoryProvider);
        BasePresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    }
}
