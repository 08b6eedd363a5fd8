/*
 * Injects a RouteFragment's dependencies. The user repository from AuthBaseFragment is set through
 * AuthBaseFragmentMembersInjector, and the presenter field is taken from the presenter provider.
 */
package com.cynemex.yypassenger.module.route;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class RouteFragmentMembersInjector implements dagger.MembersInjector<RouteFragment> {
  private final javax.inject.Provider<PassengerRepository> userRepositoryProvider;

  private final javax.inject.Provider<RoutePresenter> presenterProvider;

  public RouteFragmentMembersInjector(
    javax.inject.Provider<PassengerRepository> userRepositoryProvider,
      javax.inject.Provider<RoutePresenter> presenterProvider) {  
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<RouteFragment> create(
      javax.inject.Provider<PassengerRepository> userRepositoryProvider,
      javax.inject.Provider<RoutePresenter> presenterProvider) {
    return new RouteFragmentMembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RouteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // A presenter is fetched from the provider on each injection. With the uncached factory set up
    // in DaggerRouteComponent, every call yields a new RoutePresenter bound to the fragment's
    // view.
    instance.presenter = presenterProvider.get();
  }
}
