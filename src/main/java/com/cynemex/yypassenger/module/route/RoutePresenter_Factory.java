package com.cynemex.yypassenger.module.route;

import com.cynemex.yypassenger.data.order2.OrderRepository;

public final class RoutePresenter_Factory implements a.a.b_2<RoutePresenter> {
  private final a.a_2<RoutePresenter> presenterMembersInjector;

  private final javax.a.a_2<RouteContract.View2> viewProvider;

  private final javax.a.a_2<OrderRepository> routeRepositoryProvider;

  public RoutePresenter_Factory(
      a.a_2<RoutePresenter> presenterMembersInjector,
      javax.a.a_2<RouteContract.View2> viewProvider,
      javax.a.a_2<OrderRepository> routeRepositoryProvider) {  
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert routeRepositoryProvider != null;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  /**
   * The presenter is built with the view and repository first, then its base fields are injected.
   */
  public RoutePresenter a() {
    return a.a.c_2.a(
        presenterMembersInjector,
        new RoutePresenter(viewProvider.b(), routeRepositoryProvider.b()));
  }

  @Override
  public RoutePresenter b() {
    return a();
  }

  public static a.a.b_2<RoutePresenter> create(
      a.a_2<RoutePresenter> presenterMembersInjector,
      javax.a.a_2<RouteContract.View2> viewProvider,
      javax.a.a_2<OrderRepository> routeRepositoryProvider) {
    return new RoutePresenter_Factory(presenterMembersInjector, viewProvider, routeRepositoryProvider);
  }
}
