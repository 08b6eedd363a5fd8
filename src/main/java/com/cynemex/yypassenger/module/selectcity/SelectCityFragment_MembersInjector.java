/*
 * Fills the injected fields of a SelectCityFragment. The repository field inherited from
 * AuthBaseFragment is filled through that class's injector, then the presenter field is set. Both
 * providers are fixed at construction.
 */
package com.cynemex.yypassenger.module.selectcity;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityFragment_MembersInjector implements MembersInjector<SelectCityFragment> {
  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<SelectCityPresenter> presenterProvider;

  public SelectCityFragment_MembersInjector(
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<SelectCityPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCityFragment> create(
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<SelectCityPresenter> presenterProvider) {
    return new SelectCityFragment_MembersInjector(passengerRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectCityFragment instance) {
    // A null target throws NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the presenter, with one get() call per injection.
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, passengerRepositoryProvider);
    instance.presenter = presenterProvider.get();
  }
}
