/*
 * Sets the two repositories that BasePresenter holds on a CouponPresenter. The OrderFlowManager
 * goes in through injectDataRepository and the PassengerRepository through injectUserRepository.
 * Only base-class fields are set here; the presenter's own view and wallet repository come from
 * its constructor.
 */
package com.cynemex.yypassenger.module.coupon;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponPresenter_MembersInjector implements MembersInjector<CouponPresenter> {
  private final Provider<OrderFlowManager> apiServiceProvider;
  private final Provider<PassengerRepository> userRepositoryProvider;

  public CouponPresenter_MembersInjector(Provider<OrderFlowManager> apiServiceProvider, Provider<PassengerRepository> userRepositoryProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<CouponPresenter> create(Provider<OrderFlowManager> apiServiceProvider, Provider<PassengerRepository> userRepositoryProvider) {
    return new CouponPresenter_MembersInjector(apiServiceProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(CouponPresenter instance) {
    // A null target fails at once, before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectDataRepository(instance, this.apiServiceProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, this.userRepositoryProvider);
  }
}
