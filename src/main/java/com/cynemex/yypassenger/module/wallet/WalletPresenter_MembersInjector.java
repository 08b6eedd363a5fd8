/*
 * Sets the two repositories a WalletPresenter inherits from BasePresenter, using the BasePresenter
 * injection helpers.
 */
package com.cynemex.yypassenger.module.wallet;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletPresenter_MembersInjector implements MembersInjector<WalletPresenter> {
  /**
   * Holds the OrderFlowManager provider, which is passed to injectDataRepository.
   */
  private final Provider<OrderFlowManager> repositoryProvider;

  /**
   * Holds the PassengerRepository provider, which is passed to injectUserRepository.
   */
  private final Provider<PassengerRepository> dataSourceProvider;

  public WalletPresenter_MembersInjector(
      Provider<OrderFlowManager> repositoryProvider,
      Provider<PassengerRepository> dataSourceProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<WalletPresenter> create(
      Provider<OrderFlowManager> repositoryProvider,
      Provider<PassengerRepository> dataSourceProvider) {
    return new WalletPresenter_MembersInjector(repositoryProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(WalletPresenter instance) {
    // A null presenter is rejected before either helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers themselves rather than values, so when get is called is up
    // to them.
    BasePresenterMembersInjector.injectDataRepository(instance, repositoryProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, dataSourceProvider);
  }
}
