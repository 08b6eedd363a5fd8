package com.cynemex.yypassenger.module.home.menu;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

/**
 * Injects MenuFragment's fields: first the superclass's user repository, then the presenter.
 */
public final class MenuFragmentMembersInjector implements a.a_2<MenuFragment> {
  private final javax.a.a_2<PassengerRepository> userRepositoryProvider;

  private final javax.a.a_2<MenuPresenter> presenterProvider;

  public MenuFragmentMembersInjector(
      javax.a.a_2<PassengerRepository> userRepositoryProvider,
      javax.a.a_2<MenuPresenter> presenterProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<MenuFragment> create(
      javax.a.a_2<PassengerRepository> userRepositoryProvider,
      javax.a.a_2<MenuPresenter> presenterProvider) {  
      return new MenuFragmentMembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void a(MenuFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // Each injection asks the provider for a presenter, so reattaching the fragment may give it a
    // new one.
    instance.presenter = presenterProvider.b();
  }

}
