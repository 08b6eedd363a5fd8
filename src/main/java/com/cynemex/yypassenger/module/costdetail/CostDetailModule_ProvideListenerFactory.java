/*
 * Exposes CostDetailModule's view to injection, calling the module's provider method on each get.
 * It throws NullPointerException with the given message if the method returns null, because the
 * binding is not declared nullable.
 */
package com.cynemex.yypassenger.module.costdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CostDetailModule_ProvideListenerFactory implements Factory<CostDetailContract.CostDetailView> {
  private final CostDetailModule module;

  public CostDetailModule_ProvideListenerFactory(CostDetailModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<CostDetailContract.CostDetailView> create(CostDetailModule module) {
    return new CostDetailModule_ProvideListenerFactory(module);
  }

  @Override
  public CostDetailContract.CostDetailView get() {
    return provideListener();
  }

  public CostDetailContract.CostDetailView provideListener() {
    return Preconditions.checkNotNull(module.provideListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
