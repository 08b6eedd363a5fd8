/*
 * Dagger-style factory that builds HomeControlsPresenter instances from eight providers. The
 * constructor stores each provider. get() takes one value from each of the seven dependency
 * providers, passes them to the presenter constructor in its parameter order, and then runs the
 * members injector so the BasePresenter fields are filled before the presenter is returned. Each
 * get() call yields a new presenter.
 */
package com.cynemex.yypassenger.module.home.controls;

import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.network.NetworkMonitor;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomeControlsPresenter> {
    /**
     * Set to true in the static block, so every null check in the constructor is skipped and a
     * null provider shows up only when get() dereferences it.
     */
    private static final boolean assertionsDisabled;
    private final MembersInjector<HomeControlsPresenter> presenterInjector;
    private final Provider<CarpoolRepository> carpoolRepoProvider;
    private final Provider<AdRepository> placeProvider;
    private final Provider<FeedbackRepository> carpoolProvider;
    private final Provider<NetworkMonitor> settingsProvider;
    private final Provider<OrderFlowManager> appStateProvider;
    private final Provider<PassengerRepository> dataProvider;
    private final Provider<HomeControlsContract.View2> viewProvider;
    
        static {
            assertionsDisabled = true;
        }
    
        /**
         * The parameter order mirrors the presenter constructor: view, order flow, passenger
         * repository, feedback repository, network monitor, ad repository, carpool repository;
         * create() passes its arguments through in this same order.
         */
        public HomePresenterFactory(MembersInjector<HomeControlsPresenter> presenterInjector,
                Provider<HomeControlsContract.View2> viewProvider,
                Provider<OrderFlowManager> appStateProvider,
                Provider<PassengerRepository> dataProvider,
                Provider<FeedbackRepository> carpoolProvider,
                Provider<NetworkMonitor> settingsProvider,
                Provider<AdRepository> placeProvider, Provider<CarpoolRepository> carpoolRepoProvider) {
            if (!assertionsDisabled && presenterInjector == null) {
                throw new AssertionError();
            }
            this.presenterInjector = presenterInjector;
            if (!assertionsDisabled && viewProvider == null) {
                throw new AssertionError();
            }
            this.viewProvider = viewProvider;
            if (!assertionsDisabled && appStateProvider == null) {
                throw new AssertionError();
            }
            this.appStateProvider = appStateProvider;
            if (!assertionsDisabled && dataProvider == null) {
                throw new AssertionError();
            }
            this.dataProvider = dataProvider;
            if (!assertionsDisabled && carpoolProvider == null) {
                throw new AssertionError();
            }
            this.carpoolProvider = carpoolProvider;
            if (!assertionsDisabled && settingsProvider == null) {
                throw new AssertionError();
            }
            this.settingsProvider = settingsProvider;
            if (!assertionsDisabled && placeProvider == null) {
                throw new AssertionError();
            }
            this.placeProvider = placeProvider;
            if (!assertionsDisabled && carpoolRepoProvider == null) {
                throw new AssertionError();
            }
            this.carpoolRepoProvider = carpoolRepoProvider;
        }
    
        public static Factory<HomeControlsPresenter> create(
                MembersInjector<HomeControlsPresenter> presenterInjector,
                Provider<HomeControlsContract.View2> viewProvider,
                Provider<OrderFlowManager> appStateProvider,
                Provider<PassengerRepository> dataProvider,
                Provider<FeedbackRepository> carpoolProvider,
                Provider<NetworkMonitor> settingsProvider,
                Provider<AdRepository> placeProvider,
                Provider<CarpoolRepository> carpoolRepoProvider) {
            return new HomePresenterFactory(presenterInjector, viewProvider, appStateProvider, dataProvider, carpoolProvider, settingsProvider, placeProvider, carpoolRepoProvider);
        }
    
        @Override
        public HomeControlsPresenter get() {
            // Dependencies are taken from the providers on every call, so each provider's scope
            // decides whether presenters share instances; injectMembers runs after construction
            // and returns that same presenter.
            return MembersInjectors.injectMembers(presenterInjector, new HomeControlsPresenter(viewProvider.get(), appStateProvider.get(), dataProvider.get(), carpoolProvider.get(), settingsProvider.get(), placeProvider.get(), carpoolRepoProvider.get()));
        }
    
        /**
         * Alias for get().
         */
        public HomeControlsPresenter createPresenter() {
            return this.get();
        }
}
