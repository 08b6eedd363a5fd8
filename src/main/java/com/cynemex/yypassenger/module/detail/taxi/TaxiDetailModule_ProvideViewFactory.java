/*
 * Supplies the view stored in a TaxiDetailModule to the graph on each get.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaxiDetailModule_ProvideViewFactory implements Factory<TaxiDetailContract.View2> {
  private final TaxiDetailModule module;

  public TaxiDetailModule_ProvideViewFactory(TaxiDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<TaxiDetailContract.View2> create(TaxiDetailModule module) {  
    return new TaxiDetailModule_ProvideViewFactory(module);
  }

  @Override
  public TaxiDetailContract.View2 get() {  
    // The module accepts a null view, so a missing view is only detected here, as
    // NullPointerException when a presenter is built.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
