/*
 * Fills the BasePresenter-level dependencies of an already constructed PassengerPresenter,
 * delegating each field assignment to BasePresenterMembersInjector with one of the two stored
 * providers.
 */
package com.cynemex.yypassenger.module.passenger;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class PassengerPresenter_MembersInjector implements dagger.MembersInjector<PassengerPresenter> {
  /**
   * Holds the OrderFlowManager provider; it is handed to injectDataRepository, not to
   * injectUserRepository.
   */
  private final javax.inject.Provider<OrderFlowManager> userRepositoryProvider;

  private final javax.inject.Provider<PassengerRepository> passengerRepositoryProvider;

  public PassengerPresenter_MembersInjector(
      javax.inject.Provider<OrderFlowManager> userRepositoryProvider,
      javax.inject.Provider<PassengerRepository> passengerRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  public static dagger.MembersInjector<PassengerPresenter> create(
      javax.inject.Provider<OrderFlowManager> userRepositoryProvider,
      javax.inject.Provider<PassengerRepository> passengerRepositoryProvider) {
    return new PassengerPresenter_MembersInjector(userRepositoryProvider, passengerRepositoryProvider);
  }

  @Override
  public void injectMembers(PassengerPresenter instance) {
    // Explicit null check on the target, since the constructor asserts cover only the providers
    // and run only with assertions enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectDataRepository(instance, userRepositoryProvider);
    // The PassengerRepository provider goes to injectUserRepository, so each helper receives
    // exactly the provider shown here.
    BasePresenterMembersInjector.injectUserRepository(instance, passengerRepositoryProvider);
  }
}
