/*
 * Fills a TaxiDetailFragment's injected fields. The user repository goes in through the
 * AuthBaseFragment injector helper, and the presenter field is set directly from a provider.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class TaxiDetailFragmentMembersInjector implements MembersInjector<TaxiDetailFragment> {
  private final Provider<PassengerRepository> userRepositoryProvider;

  private final Provider<TaxiDetailPresenter> presenterProvider;

  public TaxiDetailFragmentMembersInjector(
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<TaxiDetailPresenter> presenterProvider) {  
    // These asserts only check when assertions are enabled; otherwise a null provider surfaces
    // later, in injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaxiDetailFragment> create(
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<TaxiDetailPresenter> presenterProvider) {  
    return new TaxiDetailFragmentMembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TaxiDetailFragment instance) {  
    // A null fragment throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fills the field inherited from the base fragment before the presenter is assigned.
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // get runs on every injection; with TaxiDetailPresenterFactory behind it, each call builds and
    // injects a new presenter.
    instance.presenter = presenterProvider.get();
  }
}
