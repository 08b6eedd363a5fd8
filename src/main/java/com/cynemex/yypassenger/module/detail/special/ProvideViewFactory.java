/*
 * Supplies the screen's View2 from a SpecialDetailModule. Each get() reads module.getView() and
 * throws NullPointerException if it returns null, so a null view fails when the presenter is
 * built, not when the component is built.
 */
package com.cynemex.yypassenger.module.detail.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<SpecialDetailContract.View2> {
  private final SpecialDetailModule module;

  public ProvideViewFactory(SpecialDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpecialDetailContract.View2 get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialDetailContract.View2> create(SpecialDetailModule module) {
    return new ProvideViewFactory(module);
  }
}
