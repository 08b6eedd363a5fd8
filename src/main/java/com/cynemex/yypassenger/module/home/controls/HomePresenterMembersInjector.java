/*
 * Fills the fields HomeControlsPresenter inherits from BasePresenter after construction, handing
 * the order flow provider and the passenger repository provider to BasePresenterMembersInjector.
 * The constructor's null checks never fire, because assertionsDisabled is fixed at true.
 */
package com.cynemex.yypassenger.module.home.controls;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenterMembersInjector implements MembersInjector<HomeControlsPresenter> {
    private static final boolean assertionsDisabled;
    private final Provider<PassengerRepository> carpoolProvider;
    private final Provider<OrderFlowManager> appStateProvider;
    
        static {
            assertionsDisabled = true;
        }
    
        public HomePresenterMembersInjector(Provider<OrderFlowManager> appStateProvider,
                Provider<PassengerRepository> carpoolProvider) {
            if (!assertionsDisabled && appStateProvider == null) {
                throw new AssertionError();
            }
            this.appStateProvider = appStateProvider;
            if (!assertionsDisabled && carpoolProvider == null) {
                throw new AssertionError();
            }
            this.carpoolProvider = carpoolProvider;
        }
    
        public static MembersInjector<HomeControlsPresenter> create(
                Provider<OrderFlowManager> appStateProvider,
                Provider<PassengerRepository> carpoolProvider) {
            return new HomePresenterMembersInjector(appStateProvider, carpoolProvider);
        }
    
        @Override
        public void injectMembers(HomeControlsPresenter instance) {
            // Unlike the constructor checks, this null check is unconditional, so injecting into
            // null always throws NullPointerException.
            if (instance == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            }
            // The providers themselves are handed over, not values obtained from them.
            BasePresenterMembersInjector.injectDataRepository(instance, appStateProvider);
            BasePresenterMembersInjector.injectUserRepository(instance, carpoolProvider);
        }
}
