/*
 * Returns the view stored in a TaxiViewModule on every get(), throwing a NullPointerException if
 * the module holds null; create() wraps a module in a new factory.
 */
package com.cynemex.yypassenger.module.home.taxi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaxiViewProviderFactory implements Factory<TaxiContract.View2> {
  private final TaxiViewModule module;

  public TaxiViewProviderFactory(TaxiViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TaxiContract.View2 get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaxiContract.View2> create(TaxiViewModule module) {
    return new TaxiViewProviderFactory(module);
  }
}
