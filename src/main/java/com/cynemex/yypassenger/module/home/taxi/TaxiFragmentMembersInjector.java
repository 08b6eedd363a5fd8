/*
 * Fills a HostContext's injected members. It first sets the user repository through
 * AuthBaseFragmentMembersInjector, then the presenter field. It keeps the two providers it is
 * given and draws one presenter per injectMembers call.
 */
package com.cynemex.yypassenger.module.home.taxi;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiFragmentMembersInjector implements MembersInjector<HostContext> {
  private final Provider<PassengerRepository> userRepository;

  private final Provider<TaxiHomePresenter> presenterProvider;

  public TaxiFragmentMembersInjector(
      Provider<PassengerRepository> userRepository,
      Provider<TaxiHomePresenter> presenterProvider) {
    assert userRepository != null;
    this.userRepository = userRepository;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HostContext instance) {
    // A null target throws before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepository);
    // This plain field assignment requires presenter in HostContext to stay non-private and in
    // this package.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HostContext> create(
      Provider<PassengerRepository> userRepository,
      Provider<TaxiHomePresenter> presenterProvider) {
    return new TaxiFragmentMembersInjector(userRepository, presenterProvider);
  }
}
