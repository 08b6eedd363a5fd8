/*
 * Creates RoutePresenter instances for the Route component. Each get() takes the current view and
 * order repository from their providers and calls the constructor. It then runs the presenter's
 * members injector, so the base-class repositories are filled before the presenter is returned.
 */
package com.cynemex.yypassenger.module.route;

import com.cynemex.yypassenger.data.order2.OrderRepository;

public final class RoutePresenter_Factory implements dagger.internal.Factory<RoutePresenter> {
  private final dagger.MembersInjector<RoutePresenter> presenterMembersInjector;

  private final javax.inject.Provider<RouteContract.View2> viewProvider;

  private final javax.inject.Provider<OrderRepository> routeRepositoryProvider;

  public RoutePresenter_Factory(
      dagger.MembersInjector<RoutePresenter> presenterMembersInjector,
      javax.inject.Provider<RouteContract.View2> viewProvider,
      javax.inject.Provider<OrderRepository> routeRepositoryProvider) {  
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert routeRepositoryProvider != null;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  /**
   * MembersInjectors.injectMembers applies the injector to the new presenter and returns that same
   * instance. Nothing is cached, so two calls give two presenters.
   */
  public RoutePresenter a() {
    return dagger.internal.MembersInjectors.injectMembers(
        presenterMembersInjector,
        new RoutePresenter(viewProvider.get(), routeRepositoryProvider.get()));
  }

  @Override
  public RoutePresenter get() {
    return a();
  }

  public static dagger.internal.Factory<RoutePresenter> create(
      dagger.MembersInjector<RoutePresenter> presenterMembersInjector,
      javax.inject.Provider<RouteContract.View2> viewProvider,
      javax.inject.Provider<OrderRepository> routeRepositoryProvider) {
    return new RoutePresenter_Factory(presenterMembersInjector, viewProvider, routeRepositoryProvider);
  }
}
