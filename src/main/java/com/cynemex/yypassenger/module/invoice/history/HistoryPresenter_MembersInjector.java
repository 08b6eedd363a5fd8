package com.cynemex.yypassenger.module.invoice.history;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

/**
 * Fills the presenter's inherited fields from the app-level providers.
 */
public final class HistoryPresenter_MembersInjector implements a.a_2<HistoryPresenter> {
  private final javax.a.a_2<OrderFlowManager> sessionStoreProvider;
  private final javax.a.a_2<PassengerRepository> apiServiceProvider;

  public HistoryPresenter_MembersInjector(javax.a.a_2<OrderFlowManager> sessionStoreProvider,
      javax.a.a_2<PassengerRepository> apiServiceProvider) {
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static a.a_2<HistoryPresenter> create(
      javax.a.a_2<OrderFlowManager> sessionStoreProvider,
      javax.a.a_2<PassengerRepository> apiServiceProvider) {
    return new HistoryPresenter_MembersInjector(sessionStoreProvider, apiServiceProvider);
  }

  @Override
  public void a(HistoryPresenter instance) {
    // A null presenter fails with a message instead of inside the base-class injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are injected through the base-class injector, so this class does not need access
    // to them directly.
    BasePresenterMembersInjector.injectOrderFlowManager(instance, sessionStoreProvider);
    BasePresenterMembersInjector.injectPassengerRepository(instance, apiServiceProvider);
  }
}
