package com.cynemex.yypassenger.module.route;

import a.a.d;

public final class RouteModule_ProvideViewFactory implements a.a.b_2<RouteContract.View2> {
  private final RouteModule module;

  public RouteModule_ProvideViewFactory(RouteModule module) {  
    assert module != null;
    this.module = module;
  }

  public static a.a.b_2<RouteContract.View2> create(RouteModule module) {
    return new RouteModule_ProvideViewFactory(module);
  }

  public RouteContract.View2 a() {
    // A null view fails at the point of provision with this message.
    return d.a(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RouteContract.View2 b() {
    return a();
  }
}
