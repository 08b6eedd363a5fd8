/*
 * Supplies the module's view as the ExpressDetailContract.View2 provider that the presenter
 * factory consumes.
 */
package com.cynemex.yypassenger.module.detail.express;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpressDetailModule_ProvideViewFactory implements Factory<ExpressDetailContract.View2> {
  private final ExpressDetailModule module;

  public ExpressDetailModule_ProvideViewFactory(ExpressDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExpressDetailContract.View2 get() {
    // Reads the module on each get(). A null view throws NullPointerException here, when a
    // presenter is created, not when the module or component is built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpressDetailContract.View2> create(ExpressDetailModule module) {
    return new ExpressDetailModule_ProvideViewFactory(module);
  }
}
