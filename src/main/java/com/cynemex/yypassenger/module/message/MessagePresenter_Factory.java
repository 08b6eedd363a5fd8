/*
 * Builds a MessagePresenter on each get. It pulls the view and both repositories from their
 * providers, calls the constructor, then runs the members injector so the base presenter fields
 * are set before the presenter is returned. Nothing is cached, so two calls give two presenters,
 * each with its own page counter and subscriptions.
 */
package com.cynemex.yypassenger.module.message;

import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

public final class MessagePresenter_Factory implements dagger.internal.Factory<MessagePresenter> {
  /**
   * Always true, so none of the constructor's null assertions run.
   */
  private static final boolean assertionsOff = true;

  private final dagger.MembersInjector<MessagePresenter> presenterMembersInjector;

  private final javax.inject.Provider<MessageContract.View2> view;

  private final javax.inject.Provider<AMapManager> messageRepository;

  private final javax.inject.Provider<WalletRepository> orderRepository;

  /**
   * Stores the providers rather than their values, so each get asks them afresh.
   */
  public MessagePresenter_Factory(
      dagger.MembersInjector<MessagePresenter> presenterMembersInjector,
      javax.inject.Provider<MessageContract.View2> view,
      javax.inject.Provider<AMapManager> messageRepository,
      javax.inject.Provider<WalletRepository> orderRepository) {
    if (!assertionsOff && presenterMembersInjector == null) {
      throw new AssertionError();
    }
    this.presenterMembersInjector = presenterMembersInjector;
    if (!assertionsOff && view == null) {
      throw new AssertionError();
    }
    this.view = view;
    if (!assertionsOff && messageRepository == null) {
      throw new AssertionError();
    }
    this.messageRepository = messageRepository;
    if (!assertionsOff && orderRepository == null) {
      throw new AssertionError();
    }
    this.orderRepository = orderRepository;
  }

  public static dagger.internal.Factory<MessagePresenter> create(
      dagger.MembersInjector<MessagePresenter> presenterMembersInjector,
      javax.inject.Provider<MessageContract.View2> view,
      javax.inject.Provider<AMapManager> messageRepository,
      javax.inject.Provider<WalletRepository> orderRepository) {
    return new MessagePresenter_Factory(
        presenterMembersInjector, view, messageRepository, orderRepository);
  }

  /**
   * Order matters: the constructor arguments are resolved first, then
   * MembersInjectors.injectMembers fills the injected base fields on the new instance and returns
   * it.
   */
  public MessagePresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        presenterMembersInjector,
        new MessagePresenter(
            view.get(),
            messageRepository.get(),
            orderRepository.get()));
  }
}
