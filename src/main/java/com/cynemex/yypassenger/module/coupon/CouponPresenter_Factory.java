/*
 * Builds a new CouponPresenter on each get from the current view and wallet repository, then runs
 * the members injector on it so the base presenter's repositories are set before it is returned.
 * Nothing is cached, so two calls to get give two presenters.
 */
package com.cynemex.yypassenger.module.coupon;

import com.cynemex.yypassenger.data.wallet.WalletRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final MembersInjector<CouponPresenter> membersInjector;
  private final Provider<CouponContract.View> viewProvider;
  private final Provider<WalletRepository> repositoryProvider;

  public CouponPresenter_Factory(MembersInjector<CouponPresenter> membersInjector, Provider<CouponContract.View> viewProvider, Provider<WalletRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CouponPresenter get() {
    // Members are injected after construction, so the CouponPresenter constructor cannot use the
    // injected base-class fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CouponPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<CouponPresenter> create(MembersInjector<CouponPresenter> membersInjector, Provider<CouponContract.View> viewProvider, Provider<WalletRepository> repositoryProvider) {
    return new CouponPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
