/*
 * Fills the fields CostDetailPresenter inherits from BasePresenter. It passes an order flow
 * manager provider and a passenger repository provider to BasePresenterMembersInjector's two
 * static helpers, in that order.
 */
package com.cynemex.yypassenger.module.costdetail;

import dagger.MembersInjector;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class CostDetailPresenter_MembersInjector implements MembersInjector<CostDetailPresenter> {
  private final Provider<OrderFlowManager> serviceProvider;
  private final Provider<PassengerRepository> cacheProvider;

  public CostDetailPresenter_MembersInjector(
      Provider<OrderFlowManager> serviceProvider, Provider<PassengerRepository> cacheProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<CostDetailPresenter> create(
      Provider<OrderFlowManager> serviceProvider, Provider<PassengerRepository> cacheProvider) {
    return new CostDetailPresenter_MembersInjector(serviceProvider, cacheProvider);
  }

  @Override
  public void injectMembers(CostDetailPresenter instance) {
    // Null targets fail with NullPointerException before either helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves are handed over; resolving them is left to the helpers.
    BasePresenterMembersInjector.injectDataRepository(instance, serviceProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, cacheProvider);
  }
}
