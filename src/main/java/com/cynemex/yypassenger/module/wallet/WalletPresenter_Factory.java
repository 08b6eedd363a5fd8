/*
 * Builds a new WalletPresenter on each get. It constructs the presenter from the current view and
 * WalletRepository, then runs the member injector so the inherited repositories are set before the
 * presenter is returned.
 */
package com.cynemex.yypassenger.module.wallet;

import com.cynemex.yypassenger.data.wallet.WalletRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> membersInjector;

  private final Provider<WalletContract.View2> viewProvider;

  private final Provider<WalletRepository> apiProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> membersInjector,
      Provider<WalletContract.View2> viewProvider,
      Provider<WalletRepository> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> membersInjector,
      Provider<WalletContract.View2> viewProvider,
      Provider<WalletRepository> apiProvider) {
    return new WalletPresenter_Factory(membersInjector, viewProvider, apiProvider);
  }

  @Override
  public WalletPresenter get() {
    // Constructor arguments are supplied first and members afterwards, so the base-class
    // repository fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new WalletPresenter(viewProvider.get(), apiProvider.get()));
  }
}
