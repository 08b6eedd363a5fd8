/*
 * Fills the OrderFlowManager and PassengerRepository fields PersonPresenter inherits from
 * BasePresenter, by passing the stored providers to the BasePresenterMembersInjector helpers.
 */
package com.cynemex.yypassenger.module.person;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects PersonPresenter's BasePresenter fields.
 */
public final class PersonMembersInjector implements MembersInjector<PersonPresenter> {
  private final Provider<OrderFlowManager> dataRepositoryProvider;
  private final Provider<PassengerRepository> userRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private PersonMembersInjector(
      Provider<OrderFlowManager> dataRepositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PersonPresenter> create(
      Provider<OrderFlowManager> dataRepositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider) {
    return new PersonMembersInjector(dataRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(PersonPresenter instance) {
    // Unlike constructor arguments, these fields are set after the presenter exists; the data
    // repository goes in first, then the user repository.
    BasePresenterMembersInjector.injectDataRepository(instance, dataRepositoryProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider);
  }
}
