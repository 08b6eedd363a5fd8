/*
 * Supplies the field dependencies a MenuPresenter receives through BasePresenterMembersInjector.
 * On injectMembers it forwards the order-flow provider and the passenger provider to two static
 * helpers, each of which takes the presenter instance.
 */
package com.cynemex.yypassenger.module.home.menu;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMenuMembersInjector implements MembersInjector<MenuPresenter> {
	private final Provider<OrderFlowManager> orderProvider;
	private final Provider<PassengerRepository> accountProvider;

	public HomeMenuMembersInjector(Provider<OrderFlowManager> orderProvider,
			Provider<PassengerRepository> accountProvider) {
		assert orderProvider != null;
		this.orderProvider = orderProvider;
		assert accountProvider != null;
		this.accountProvider = accountProvider;
	}

	public static MembersInjector<MenuPresenter> create(Provider<OrderFlowManager> orderProvider,
			Provider<PassengerRepository> accountProvider) {
		return new HomeMenuMembersInjector(orderProvider, accountProvider);
	}

	@Override
	public void injectMembers(MenuPresenter instance) {
		// A null instance fails fast with NullPointerException before either helper is called, so
		// no partial injection happens.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The order provider goes to the data-repository helper and the passenger provider to the
		// user-repository helper.
		BasePresenterMembersInjector.injectDataRepository(instance, orderProvider);
		BasePresenterMembersInjector.injectUserRepository(instance, accountProvider);
	}

}
