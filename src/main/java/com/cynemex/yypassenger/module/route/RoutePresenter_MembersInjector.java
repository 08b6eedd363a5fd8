/*
 * Fills the two repository fields that RoutePresenter takes from BasePresenter, after
 * RoutePresenter_Factory has constructed it. Each injectMembers call passes the instance with the
 * OrderFlowManager provider to injectDataRepository, and with the PassengerRepository provider to
 * injectUserRepository.
 */
package com.cynemex.yypassenger.module.route;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class RoutePresenter_MembersInjector implements dagger.MembersInjector<RoutePresenter> {
  private final javax.inject.Provider<OrderFlowManager> payRepositoryProvider;

  private final javax.inject.Provider<PassengerRepository> userRepositoryProvider;

  public RoutePresenter_MembersInjector(
    javax.inject.Provider<OrderFlowManager> payRepositoryProvider,
      javax.inject.Provider<PassengerRepository> userRepositoryProvider) {  
    assert payRepositoryProvider != null;
    this.payRepositoryProvider = payRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static dagger.MembersInjector<RoutePresenter> create(
      javax.inject.Provider<OrderFlowManager> payRepositoryProvider,
      javax.inject.Provider<PassengerRepository> userRepositoryProvider) {
    return new RoutePresenter_MembersInjector(payRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(RoutePresenter instance) {
    // A null presenter is refused with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectDataRepository(instance, payRepositoryProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider);
  }
}
