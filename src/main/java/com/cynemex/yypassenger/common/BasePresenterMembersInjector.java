/*
 * Fills BasePresenter's two package-private repository fields, which handleRequestError uses to
 * reset the order flow and clear the user. Each field gets the result of one get() on its
 * provider. The static methods let an injector set a single field.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects both repositories into BasePresenter from the providers it is built with.
 */
public final class BasePresenterMembersInjector implements MembersInjector<BasePresenter> {
    private final Provider<OrderFlowManager> dataRepositoryProvider;
    private final Provider<PassengerRepository> userRepositoryProvider;

    public BasePresenterMembersInjector(Provider<OrderFlowManager> dataRepositoryProvider,
                                        Provider<PassengerRepository> userRepositoryProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(BasePresenter instance) {
        // Rejects null before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataRepository = dataRepositoryProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }

    /**
     * Unlike injectMembers, the static setters do no null check, so a null instance throws on the
     * field write.
     */
    public static void injectDataRepository(BasePresenter instance, Provider<OrderFlowManager> dataRepositoryProvider) {
        instance.dataRepository = dataRepositoryProvider.get();
    }

    public static void injectUserRepository(BasePresenter instance, Provider<PassengerRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
