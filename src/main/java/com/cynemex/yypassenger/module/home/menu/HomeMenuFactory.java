/*
 * Builds MenuPresenter instances for Dagger. Each get() pulls one fresh value from each of seven
 * providers and passes them to the MenuPresenter constructor in a fixed order. It then hands the
 * new object to a MembersInjector for field injection before returning it. The static create
 * method and the constructor only store the injector and the providers, so no dependency is
 * resolved until get() runs. Every call yields a new presenter, and nothing is cached between
 * calls.
 */
package com.cynemex.yypassenger.module.home.menu;

import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeMenuFactory implements Factory<MenuPresenter> {
	/**
	 * This injector runs after construction, so the fields it sets are present only once
	 * provideMenu returns.
	 */
	private final MembersInjector<MenuPresenter> menuMembersInjector;
	private final Provider<MenuContract.View2> bookingProvider;
	private final Provider<PassengerRepository> accountProvider;
	private final Provider<OrderFlowManager> orderProvider;
	private final Provider<FeedbackRepository> couponProvider;
	private final Provider<AdRepository> settingsProvider;
	private final Provider<WalletRepository> cityProvider;
	private final Provider<AMapManager> profileProvider;

	public HomeMenuFactory(MembersInjector<MenuPresenter> menuMembersInjector,
			Provider<MenuContract.View2> bookingProvider, Provider<PassengerRepository> accountProvider,
			Provider<OrderFlowManager> orderProvider, Provider<FeedbackRepository> couponProvider,
			Provider<AdRepository> settingsProvider, Provider<WalletRepository> cityProvider,
			Provider<AMapManager> profileProvider) {
		// These null checks run only when Java assertions are enabled. Otherwise a null argument
		// is stored and only fails later, when get() is called.
		assert menuMembersInjector != null;
		this.menuMembersInjector = menuMembersInjector;
		assert bookingProvider != null;
		this.bookingProvider = bookingProvider;
		assert accountProvider != null;
		this.accountProvider = accountProvider;
		assert orderProvider != null;
		this.orderProvider = orderProvider;
		assert couponProvider != null;
		this.couponProvider = couponProvider;
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
		assert cityProvider != null;
		this.cityProvider = cityProvider;
		assert profileProvider != null;
		this.profileProvider = profileProvider;
	}

	public static Factory<MenuPresenter> create(MembersInjector<MenuPresenter> menuMembersInjector,
			Provider<MenuContract.View2> bookingProvider, Provider<PassengerRepository> accountProvider,
			Provider<OrderFlowManager> orderProvider, Provider<FeedbackRepository> couponProvider,
			Provider<AdRepository> settingsProvider, Provider<WalletRepository> cityProvider,
			Provider<AMapManager> profileProvider) {
		return new HomeMenuFactory(menuMembersInjector, bookingProvider, accountProvider, orderProvider, couponProvider,
				settingsProvider, cityProvider, profileProvider);
	}

	public MenuPresenter provideMenu() {
		// The constructor arguments must stay in the order MenuPresenter declares them: view,
		// passenger repository, order manager, feedback repository, ad repository, wallet
		// repository, map manager. MembersInjectors.injectMembers injects into the built presenter
		// and returns that same instance.
		return MembersInjectors.injectMembers(menuMembersInjector,
				new MenuPresenter(bookingProvider.get(), accountProvider.get(), orderProvider.get(), couponProvider.get(),
						settingsProvider.get(), cityProvider.get(), profileProvider.get()));
	}

	@Override
	public MenuPresenter get() {
		// Delegating here means Dagger's Provider contract and direct callers of provideMenu share
		// one construction path.
		return provideMenu();
	}
}
