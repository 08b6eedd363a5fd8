/*
 * Fills a MenuFragment's injected fields: the passenger repository goes through
 * AuthBaseFragmentMembersInjector, and the presenter comes from its provider. Providers are stored
 * at construction and read only when injectMembers runs.
 */
package com.cynemex.yypassenger.module.home.menu;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class MenuFragmentMembersInjector implements dagger.MembersInjector<MenuFragment> {
  private final javax.inject.Provider<PassengerRepository> userRepositoryProvider;

  private final javax.inject.Provider<MenuPresenter> presenterProvider;

  public MenuFragmentMembersInjector(
      javax.inject.Provider<PassengerRepository> userRepositoryProvider,
      javax.inject.Provider<MenuPresenter> presenterProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MenuFragment> create(
      javax.inject.Provider<PassengerRepository> userRepositoryProvider,
      javax.inject.Provider<MenuPresenter> presenterProvider) {  
      return new MenuFragmentMembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {  
    // A null fragment is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // Each call asks the provider again, so a second injection replaces the presenter field.
    instance.presenter = presenterProvider.get();
  }

}
