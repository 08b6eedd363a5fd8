/*
 * Fills a CancelOrderReasonFragment's injected fields: the user repository through the shared
 * AuthBaseFragment injector, and the presenter from its provider.
 */
package com.cynemex.yypassenger.module.cancelorderreason;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelOrderReasonFragmentMembersInjector
		implements MembersInjector<CancelOrderReasonFragment> {
	/**
	 * Both providers are read on every injectMembers call, so each injection gets what the
	 * providers supply at that moment.
	 */
	private final Provider<PassengerRepository> userStoreProvider;
	private final Provider<CancelOrderReasonPresenter> presenterProvider;

	public CancelOrderReasonFragmentMembersInjector(
            Provider<PassengerRepository> userStoreProvider,
            Provider<CancelOrderReasonPresenter> presenterProvider) {
		// Assertions run only when the runtime enables them. Otherwise null providers are accepted
		// here and fail later during injection.
		assert userStoreProvider != null;
		this.userStoreProvider = userStoreProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<CancelOrderReasonFragment> create(
            Provider<PassengerRepository> userStoreProvider,
            Provider<CancelOrderReasonPresenter> presenterProvider) {
		return new CancelOrderReasonFragmentMembersInjector(
				userStoreProvider, presenterProvider);
	}

	@Override
	public void injectMembers(CancelOrderReasonFragment instance) {
		// A null fragment is rejected before any provider is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The base-class field is filled before the fragment's own presenter field.
		AuthBaseFragmentMembersInjector.injectUserRepository(instance, userStoreProvider);
		instance.presenter = presenterProvider.get();
	}

}
