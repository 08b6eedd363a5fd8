/*
 * Fills the fields of a SelectAirportFragment for Dagger: the user repository goes in through the
 * shared fragment injector helper, and the presenter comes from the presenter provider. The
 * component builds this injector once and calls injectMembers from inject.
 */
package com.cynemex.yypassenger.module.selectairport;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class FragmentMembersInjector implements MembersInjector<SelectAirportFragment> {
  private final Provider<PassengerRepository> apiProvider;

  private final Provider<AirportPresenter> presenterProvider;

  public FragmentMembersInjector(
      Provider<PassengerRepository> apiProvider,
      Provider<AirportPresenter> presenterProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectAirportFragment> create(
      Provider<PassengerRepository> apiProvider,
      Provider<AirportPresenter> presenterProvider) {  
    return new FragmentMembersInjector(apiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectAirportFragment instance) {  
    // A null instance fails at once with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, apiProvider);
    // The provider is asked again on each call, and PresenterProvider constructs a new presenter
    // each time, so every injection gets its own AirportPresenter.
    instance.presenter = presenterProvider.get();
  }
}
