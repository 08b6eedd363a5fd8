/*
 * Supplies the SelectCityView stored in a SelectCityModule and returns the same instance on every
 * get(). A null module value is rejected with NullPointerException at each call.
 */
package com.cynemex.yypassenger.module.selectcity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCityModule_ProvideViewFactory implements Factory<SelectCityContract.SelectCityView> {
  private final SelectCityModule module;

  public SelectCityModule_ProvideViewFactory(SelectCityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectCityContract.SelectCityView get() {
    // The fragment builds the module with itself, so this only throws if a module was created with
    // null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCityContract.SelectCityView> create(SelectCityModule module) {
    return new SelectCityModule_ProvideViewFactory(module);
  }
}
