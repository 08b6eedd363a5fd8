/*
 * Fills a WalletFragment's injected fields from two providers. The PassengerRepository goes
 * through the AuthBaseFragment injection helper, and the WalletPresenter is assigned directly.
 */
package com.cynemex.yypassenger.module.wallet;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<PassengerRepository> repositoryProvider;

  private final Provider<WalletPresenter> presenterProvider;

  public WalletFragment_MembersInjector(
      Provider<PassengerRepository> repositoryProvider, Provider<WalletPresenter> presenterProvider) {
    // These assertions run only when assertions are enabled; otherwise a null provider fails
    // later, when injectMembers calls it.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<PassengerRepository> repositoryProvider, Provider<WalletPresenter> presenterProvider) {
    return new WalletFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // A null fragment is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, repositoryProvider);
    // Each call takes a fresh get; with WalletPresenter_Factory that constructs a new presenter.
    instance.presenter = presenterProvider.get();
  }
}
