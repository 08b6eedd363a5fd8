/*
 * Fills a MapFragment's injected fields: first the user repository through the shared
 * AuthBaseFragment helper, then the presenter from its provider.
 */
package com.cynemex.yypassenger.module.map;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapFragmentMembersInjector implements MembersInjector<MapFragment> {
  private final Provider<PassengerRepository> userRepoProvider;

  private final Provider<MapPresenter> presenterProvider;

  public MapFragmentMembersInjector(
      Provider<PassengerRepository> userRepoProvider,
      Provider<MapPresenter> presenterProvider) {
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<PassengerRepository> userRepoProvider,
      Provider<MapPresenter> presenterProvider) {
    return new MapFragmentMembersInjector(userRepoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepoProvider);
    // With the provider MapFragmentComponent supplies, each call builds a new MapPresenter, so
    // injecting twice replaces the presenter rather than reusing it.
    instance.presenter = presenterProvider.get();
  }
}
