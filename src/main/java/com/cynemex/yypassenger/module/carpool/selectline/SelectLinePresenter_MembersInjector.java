/*
 * Fills the fields SelectLinePresenter inherits from BasePresenter after construction. It hands an
 * order flow manager provider and a passenger repository provider to the matching static helpers
 * of BasePresenterMembersInjector.
 */
package com.cynemex.yypassenger.module.carpool.selectline;

import dagger.MembersInjector;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class SelectLinePresenter_MembersInjector implements MembersInjector<SelectLinePresenter> {
  private final Provider<OrderFlowManager> serviceProvider;
  private final Provider<PassengerRepository> cacheProvider;

  public SelectLinePresenter_MembersInjector(
      Provider<OrderFlowManager> serviceProvider, Provider<PassengerRepository> cacheProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<SelectLinePresenter> create(
      Provider<OrderFlowManager> serviceProvider, Provider<PassengerRepository> cacheProvider) {
    return new SelectLinePresenter_MembersInjector(serviceProvider, cacheProvider);
  }

  @Override
  public void injectMembers(SelectLinePresenter instance) {
    // A null target fails fast before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves are passed on; resolving them is left to the helpers.
    BasePresenterMembersInjector.injectDataRepository(instance, serviceProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, cacheProvider);
  }
}
