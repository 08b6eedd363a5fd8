/*
 * Supplies ExchangeActivity with its WalletRepository. create wraps a Provider, and injectMembers,
 * reached through the app component in onCreate, writes one instance from that Provider into the
 * activity's repository field.
 */
package com.cynemex.yypassenger.module.exchange;

import com.cynemex.yypassenger.data.wallet.WalletRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExchangeActivityMembersInjector implements MembersInjector<ExchangeActivity> {
  private final Provider<WalletRepository> repositoryProvider;

  public ExchangeActivityMembersInjector(Provider<WalletRepository> repositoryProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later,
    // when injectMembers calls get on it.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ExchangeActivity> create(
      Provider<WalletRepository> repositoryProvider) {
    return new ExchangeActivityMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ExchangeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
