/*
 * Creates a new CancelOrderReasonPresenter on every get(). It builds the presenter from the view,
 * order repository and feedback repository providers, then runs the members injector on it. The
 * providers are read when each presenter is created, not when the factory is built.
 */
package com.cynemex.yypassenger.module.cancelorderreason;

import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order2.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancelOrderReasonPresenter_Factory implements Factory<CancelOrderReasonPresenter> {
	/**
	 * Applied after construction, so the base-class fields are set on the finished object.
	 */
	private final MembersInjector<CancelOrderReasonPresenter> membersInjector;
	private final Provider<CancelOrderReasonContract.View2> viewProvider;

	private final Provider<OrderRepository> orderRepositoryProvider;

	private final Provider<FeedbackRepository> tagRepositoryProvider;

	public CancelOrderReasonPresenter_Factory(MembersInjector<CancelOrderReasonPresenter> membersInjector,
											  Provider<CancelOrderReasonContract.View2> viewProvider, Provider<OrderRepository> orderRepositoryProvider,
											  Provider<FeedbackRepository> tagRepositoryProvider) {
		// These null checks are assertions and only run when the runtime enables them.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert viewProvider != null;
		this.viewProvider = viewProvider;
		assert orderRepositoryProvider != null;
		this.orderRepositoryProvider = orderRepositoryProvider;
		assert tagRepositoryProvider != null;
		this.tagRepositoryProvider = tagRepositoryProvider;
	}

	public static Factory<CancelOrderReasonPresenter> create(
			MembersInjector<CancelOrderReasonPresenter> membersInjector,
            Provider<CancelOrderReasonContract.View2> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<FeedbackRepository> tagRepositoryProvider) {
		return new CancelOrderReasonPresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider, tagRepositoryProvider);
	}


	/**
	 * Constructor arguments are taken in the order view, order repository, tag repository.
	 * MembersInjectors.injectMembers runs the injector and returns the same instance.
	 */
	public CancelOrderReasonPresenter newInstance() {
		return MembersInjectors.injectMembers(membersInjector,
				new CancelOrderReasonPresenter(
						viewProvider.get(), orderRepositoryProvider.get(), tagRepositoryProvider.get()));
	}

	@Override
	public CancelOrderReasonPresenter get() {
        return newInstance();
    }
}
