/*
 * Supplies the module's view to the object graph and rejects a null view before it can reach the
 * presenter.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class CancelModule_ProvideViewFactory implements Factory<CancelContract.View2> {
  private final CancelModule module;

  public CancelModule_ProvideViewFactory(CancelModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<CancelContract.View2> create(CancelModule module) {
    return new CancelModule_ProvideViewFactory(module);
  }

  @Override
  public CancelContract.View2 get() {
    // The check runs on each get, so a module built with a null view fails when the presenter is
    // first made, not when the module is made.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
