/*
 * Sets the two repository fields that MessagePresenter inherits, delegating to
 * BasePresenterMembersInjector with the providers passed at creation. It leaves the presenter's
 * constructor fields untouched, so it can run only after the presenter has been built.
 */
package com.cynemex.yypassenger.module.message;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class MessagePresenter_MembersInjector implements dagger.MembersInjector<MessagePresenter> {
  private static final boolean assertionsOff = true;

  private final javax.inject.Provider<OrderFlowManager> configRepositoryProvider;

  private final javax.inject.Provider<PassengerRepository> userRepositoryProvider;

  public MessagePresenter_MembersInjector(
      javax.inject.Provider<OrderFlowManager> configRepositoryProvider,
      javax.inject.Provider<PassengerRepository> userRepositoryProvider) {
    // assertionsOff is always true, so these null checks never fire and null providers are stored
    // as given.
    if (!assertionsOff && configRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.configRepositoryProvider = configRepositoryProvider;
    if (!assertionsOff && userRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static dagger.MembersInjector<MessagePresenter> create(
      javax.inject.Provider<OrderFlowManager> configRepositoryProvider,
      javax.inject.Provider<PassengerRepository> userRepositoryProvider) {
    return new MessagePresenter_MembersInjector(configRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    // Fails fast on a null presenter, before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the data repository first, then the user repository. Each helper receives the provider
    // itself, not a value already taken from it.
    BasePresenterMembersInjector.injectDataRepository(instance, configRepositoryProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider);
  }
}
