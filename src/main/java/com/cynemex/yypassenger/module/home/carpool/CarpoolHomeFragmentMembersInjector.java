/*
 * Fills the injected fields of a CarpoolHomeFragment. The passenger repository goes through the
 * base fragment's injector, and the presenter is taken from its provider. In
 * DaggerCarpoolComponent that provider is a CarpoolPresenterFactory, which builds a new presenter
 * on each call, so each injection gives the fragment a fresh presenter.
 */
package com.cynemex.yypassenger.module.home.carpool;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolHomeFragmentMembersInjector implements MembersInjector<CarpoolHomeFragment> {
  private final Provider<PassengerRepository> userRepositoryProvider;

  private final Provider<CarpoolHomePresenter> presenterProvider;

  public CarpoolHomeFragmentMembersInjector(
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<CarpoolHomePresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at injection.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarpoolHomeFragment> create(
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<CarpoolHomePresenter> presenterProvider) {
    return new CarpoolHomeFragmentMembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CarpoolHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The repository field belongs to the base fragment, so it is set through that class's own
    // static helper.
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // A new presenter is built on each injectMembers call.
    instance.presenter = presenterProvider.get();
  }
}
