/*
 * Fills the base presenter fields of a CarpoolHomePresenter after construction. It delegates to
 * the static helpers of BasePresenterMembersInjector: the OrderFlowManager provider feeds the data
 * repository field, and the PassengerRepository provider feeds the user repository field.
 * CarpoolPresenterFactory runs it on every presenter it builds.
 */
package com.cynemex.yypassenger.module.home.carpool;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolPresenterMembersInjector implements MembersInjector<CarpoolHomePresenter> {
  private final Provider<OrderFlowManager> orderRepositoryProvider;

  private final Provider<PassengerRepository> userRepositoryProvider;

  public CarpoolPresenterMembersInjector(
      Provider<OrderFlowManager> orderRepositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider) {
    // Checked only when assertions are enabled.
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<CarpoolHomePresenter> create(
      Provider<OrderFlowManager> orderRepositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider) {
    return new CarpoolPresenterMembersInjector(orderRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(CarpoolHomePresenter instance) {
    // A null instance is rejected up front, before either helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are passed to the helpers as they are, and each helper resolves its own value.
    BasePresenterMembersInjector.injectDataRepository(instance, orderRepositoryProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider);
  }
}
