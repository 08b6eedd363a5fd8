/*
 * Supplies the RouteModule's view to the presenter factory, reading it from the module on every
 * get().
 */
package com.cynemex.yypassenger.module.route;

import dagger.internal.Preconditions;

public final class RouteModule_ProvideViewFactory implements dagger.internal.Factory<RouteContract.View2> {
  private final RouteModule module;

  public RouteModule_ProvideViewFactory(RouteModule module) {  
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<RouteContract.View2> create(RouteModule module) {
    return new RouteModule_ProvideViewFactory(module);
  }

  public RouteContract.View2 a() {
    // A module built with a null view fails here with a NullPointerException when the presenter is
    // created, not when the module is built.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RouteContract.View2 get() {
    return a();
  }
}
