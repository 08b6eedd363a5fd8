/*
 * Wraps CancelModule.getView as a Factory: each get returns the module's view and rejects null
 * with the given message, because the provider method is not marked nullable.
 */
package com.cynemex.yypassenger.module.cancelorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelModule_ProvideViewFactory implements Factory<CancelContract.CancelView> {
  private final CancelModule module;

  public CancelModule_ProvideViewFactory(CancelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CancelContract.CancelView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelContract.CancelView> create(CancelModule module) {
    return new CancelModule_ProvideViewFactory(module);
  }
}
