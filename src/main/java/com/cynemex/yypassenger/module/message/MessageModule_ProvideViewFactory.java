/*
 * Supplies the view held by a MessageModule as a provider. Each get reads module.getView and fails
 * with a NullPointerException if the module was built with a null view.
 */
package com.cynemex.yypassenger.module.message;

import dagger.internal.Preconditions;

public final class MessageModule_ProvideViewFactory implements dagger.internal.Factory<MessageContract.View2> {
  /**
   * Always true, so a null module is not caught here; the component's Builder rejects a null
   * module before this factory is created.
   */
  private static final boolean assertionsOff = true;

  private final MessageModule module;

  public MessageModule_ProvideViewFactory(MessageModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  public static dagger.internal.Factory<MessageContract.View2> create(MessageModule module) {
    return new MessageModule_ProvideViewFactory(module);
  }

  public MessageContract.View2 provideView() {
    MessageContract.View2 provided = module.getView();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MessageContract.View2 get() {
    return provideView();
  }
}
