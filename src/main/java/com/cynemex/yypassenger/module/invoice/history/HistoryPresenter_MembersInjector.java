/*
 * Sets the two fields HistoryPresenter inherits from BasePresenter: the data repository from the
 * OrderFlowManager provider and the user repository from the PassengerRepository provider.
 */
package com.cynemex.yypassenger.module.invoice.history;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class HistoryPresenter_MembersInjector implements dagger.MembersInjector<HistoryPresenter> {
  private final javax.inject.Provider<OrderFlowManager> sessionStoreProvider;
  private final javax.inject.Provider<PassengerRepository> apiServiceProvider;

  /**
   * Takes the session store provider first and the api service provider second.
   * HistoryComponentImpl passes them to create in that order.
   */
  public HistoryPresenter_MembersInjector(javax.inject.Provider<OrderFlowManager> sessionStoreProvider,
      javax.inject.Provider<PassengerRepository> apiServiceProvider) {
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static dagger.MembersInjector<HistoryPresenter> create(
      javax.inject.Provider<OrderFlowManager> sessionStoreProvider,
      javax.inject.Provider<PassengerRepository> apiServiceProvider) {
    return new HistoryPresenter_MembersInjector(sessionStoreProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(HistoryPresenter instance) {
    // A null presenter throws before either field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves, not their values, go to BasePresenterMembersInjector. The data
    // repository is handled first, then the user repository.
    BasePresenterMembersInjector.injectDataRepository(instance, sessionStoreProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, apiServiceProvider);
  }
}
