package com.cynemex.yypassenger.module.message;

import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

public final class MessagePresenter_Factory implements a.a.b_2<MessagePresenter> {
  /**
   * Always true, so the constructor null checks are off.
   */
  private static final boolean assertionsOff = true;

  private final a.a_2<MessagePresenter> presenterMembersInjector;

  private final javax.a.a_2<MessageContract.View2> view;

  private final javax.a.a_2<AMapManager> messageRepository;

  private final javax.a.a_2<WalletRepository> orderRepository;

  public MessagePresenter_Factory(
      a.a_2<MessagePresenter> presenterMembersInjector,
      javax.a.a_2<MessageContract.View2> view,
      javax.a.a_2<AMapManager> messageRepository,
      javax.a.a_2<WalletRepository> orderRepository) {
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

  public static a.a.b_2<MessagePresenter> create(
      a.a_2<MessagePresenter> presenterMembersInjector,
      javax.a.a_2<MessageContract.View2> view,
      javax.a.a_2<AMapManager> messageRepository,
      javax.a.a_2<WalletRepository> orderRepository) {
    return new MessagePresenter_Factory(
        presenterMembersInjector, view, messageRepository, orderRepository);
  }

  public MessagePresenter get() {
    // Constructs the presenter with its three constructor arguments, then runs the members
    // injector on it before returning it.
    return a.a.c_2.a(
        presenterMembersInjector,
        new MessagePresenter(
            view.b(),
            messageRepository.b(),
            orderRepository.b()));
  }

  @Override
  public Object b() {
    return get();
  }
}
