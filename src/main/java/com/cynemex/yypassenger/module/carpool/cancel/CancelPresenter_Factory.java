/*
 * Builds each CancelPresenter by calling the constructor with the current view and carpool
 * repository, then runs the members injector on it to fill the base-class fields. Every get makes
 * a new presenter, so each fragment injection receives its own instance.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

import com.cynemex.yypassenger.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CancelPresenter_Factory implements Factory<CancelPresenter> {
  private final MembersInjector<CancelPresenter> presenterMembersInjector;
  private final Provider<CancelContract.View2> viewProvider;
  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  public CancelPresenter_Factory(
      MembersInjector<CancelPresenter> presenterMembersInjector,
      Provider<CancelContract.View2> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert carpoolRepositoryProvider != null;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
  }

  public static Factory<CancelPresenter> create(
      MembersInjector<CancelPresenter> presenterMembersInjector,
      Provider<CancelContract.View2> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    return new CancelPresenter_Factory(
        presenterMembersInjector, viewProvider, carpoolRepositoryProvider);
  }

  @Override
  public CancelPresenter get() {
    // Constructor arguments come first and injected fields after, so the injected BasePresenter
    // fields are still unset inside the constructor.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new CancelPresenter(viewProvider.get(), carpoolRepositoryProvider.get()));
  }
}
