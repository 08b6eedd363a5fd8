/*
 * Fills a CouponFragment's injected fields. The inherited user repository is set through
 * AuthBaseFragmentMembersInjector, and the presenter field is set from presenterProvider.get() on
 * every call. Both providers must be non-null when this object is created.
 */
package com.cynemex.yypassenger.module.coupon;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
  private final Provider<PassengerRepository> apiServiceProvider;
  private final Provider<CouponPresenter> presenterProvider;

  public CouponFragment_MembersInjector(Provider<PassengerRepository> apiServiceProvider, Provider<CouponPresenter> presenterProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponFragment> create(Provider<PassengerRepository> apiServiceProvider, Provider<CouponPresenter> presenterProvider) {
    return new CouponFragment_MembersInjector(apiServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CouponFragment instance) {
    // A null target fails at once, before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, this.apiServiceProvider);
    // This direct field assignment needs presenter in CouponFragment to be non-private.
    instance.presenter = presenterProvider.get();
  }
}
