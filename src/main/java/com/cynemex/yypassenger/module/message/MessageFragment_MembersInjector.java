/*
 * Fills a MessageFragment's injected fields. The user repository is set through the
 * AuthBaseFragment injector, then the presenter field is taken from its provider. A null fragment
 * fails with a NullPointerException before anything is set.
 */
package com.cynemex.yypassenger.module.message;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class MessageFragment_MembersInjector implements dagger.MembersInjector<MessageFragment> {
  /**
   * Always true, so the constructor's null assertions never throw and null providers are stored as
   * given.
   */
  private static final boolean assertionsOff = true;

  private final javax.inject.Provider<PassengerRepository> userRepositoryProvider;

  private final javax.inject.Provider<MessagePresenter> presenterProvider;

  public MessageFragment_MembersInjector(
      javax.inject.Provider<PassengerRepository> userRepositoryProvider,
      javax.inject.Provider<MessagePresenter> presenterProvider) {
    if (!assertionsOff && userRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.userRepositoryProvider = userRepositoryProvider;
    if (!assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MessageFragment> create(
      javax.inject.Provider<PassengerRepository> userRepositoryProvider,
      javax.inject.Provider<MessagePresenter> presenterProvider) {
    return new MessageFragment_MembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // Overwrites the presenter field with whatever the provider's get returns on this call.
    instance.presenter = presenterProvider.get();
  }
}
