/*
 * Supplies the selection view for injection by asking SelectLineModule for its listener on each
 * get. Preconditions.checkNotNull throws NullPointerException with the given message when the
 * module returns null, because the binding is not declared nullable.
 */
package com.cynemex.yypassenger.module.carpool.selectline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLineViewFactory implements Factory<SelectLineContract.View2> {
  private final SelectLineModule module;

  public SelectLineViewFactory(SelectLineModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<SelectLineContract.View2> create(SelectLineModule module) {
    return new SelectLineViewFactory(module);
  }

  @Override
  public SelectLineContract.View2 get() {
    return provideView();
  }

  public SelectLineContract.View2 provideView() {
    return Preconditions.checkNotNull(module.getListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
