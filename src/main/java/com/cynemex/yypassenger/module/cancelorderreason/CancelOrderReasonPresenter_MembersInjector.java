/*
 * Sets the BasePresenter fields of a CancelOrderReasonPresenter from two providers: the
 * OrderFlowManager as the data repository and the PassengerRepository as the user repository.
 */
package com.cynemex.yypassenger.module.cancelorderreason;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelOrderReasonPresenter_MembersInjector implements MembersInjector<CancelOrderReasonPresenter> {
	
	private final Provider<OrderFlowManager> apiServiceProvider;
	
	private final Provider<PassengerRepository> userStoreProvider;
	
	public CancelOrderReasonPresenter_MembersInjector(Provider<OrderFlowManager> apiServiceProvider,
													  Provider<PassengerRepository> userStoreProvider) {
		// These assertions only run when the runtime enables them.
		assert apiServiceProvider != null;
		this.apiServiceProvider = apiServiceProvider;
		assert userStoreProvider != null;
		this.userStoreProvider = userStoreProvider;
	}
	
	public static MembersInjector<CancelOrderReasonPresenter> create(
			Provider<OrderFlowManager> apiServiceProvider,
			Provider<PassengerRepository> userStoreProvider) {
		return new CancelOrderReasonPresenter_MembersInjector(apiServiceProvider, userStoreProvider);
	}
	
	
	@Override
	public void injectMembers(CancelOrderReasonPresenter instance) {
		// A null instance throws before any provider is read. The two base fields are then filled
		// in a fixed order, data repository first.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BasePresenterMembersInjector.injectDataRepository(instance, apiServiceProvider);
		BasePresenterMembersInjector.injectUserRepository(instance, userStoreProvider);
	}
	
	
}
