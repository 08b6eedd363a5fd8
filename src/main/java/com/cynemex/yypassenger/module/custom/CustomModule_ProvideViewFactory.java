/*
 * Supplies the fragment as CustomContract.View2 by asking CustomModule on every get. A null from
 * provideView raises a NullPointerException with the given message instead of passing null on.
 */
package com.cynemex.yypassenger.module.custom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomModule_ProvideViewFactory implements Factory<CustomContract.View2> {
  private final CustomModule module;

  public CustomModule_ProvideViewFactory(CustomModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomContract.View2> create(CustomModule module) {
    return new CustomModule_ProvideViewFactory(module);
  }
}
