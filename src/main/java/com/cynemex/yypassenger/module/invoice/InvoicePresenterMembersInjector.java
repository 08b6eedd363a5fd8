/*
 * Injects two repositories into an InvoicePresenter after it is constructed, using
 * BasePresenterMembersInjector. The OrderFlowManager provider becomes its data repository and the
 * PassengerRepository provider becomes its user repository. InvoicePresenterProvider runs this
 * injector on every new presenter.
 */
package com.cynemex.yypassenger.module.invoice;

import javax.inject.Provider;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

public final class InvoicePresenterMembersInjector
		implements MembersInjector<InvoicePresenter> {
	
	/**
	 * Supplies the OrderFlowManager; DaggerInvoiceComponent passes its tripRepoProvider here.
	 */
	private final Provider<OrderFlowManager> walletRepoProvider;

	/**
	 * Supplies the PassengerRepository; DaggerInvoiceComponent passes its walletRepoProvider here.
	 */
	private final Provider<PassengerRepository> tripRepoProvider;

	public InvoicePresenterMembersInjector (
			Provider<OrderFlowManager> walletRepoProvider, Provider<PassengerRepository> tripRepoProvider) {
		assert walletRepoProvider != null;
		this.walletRepoProvider = walletRepoProvider;
		assert tripRepoProvider != null;
		this.tripRepoProvider = tripRepoProvider;
	}

	public static MembersInjector<InvoicePresenter> create (
			Provider<OrderFlowManager> walletRepoProvider, Provider<PassengerRepository> tripRepoProvider) {
		return new InvoicePresenterMembersInjector(walletRepoProvider, tripRepoProvider);
	}

	@Override
	public void injectMembers (InvoicePresenter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The OrderFlowManager goes to injectDataRepository and the PassengerRepository to
		// injectUserRepository. The two provider types differ, so swapping the create arguments
		// would not compile.
		BasePresenterMembersInjector.injectDataRepository(instance, walletRepoProvider);
		BasePresenterMembersInjector.injectUserRepository(instance, tripRepoProvider);
	}
}
