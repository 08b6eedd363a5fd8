/*
 * Fills the injectable fields of ChangeAddressFragment: the user repository declared by
 * AuthBaseFragment, through that class's own injector, and the presenter field. Each call takes a
 * fresh value from presenterProvider, so as wired in DaggerChangeAddressComponent every injection
 * builds a new presenter.
 */
package com.cynemex.yypassenger.module.setting.changeaddress;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAddressFragmentMembersInjector implements MembersInjector<ChangeAddressFragment> {
  private final Provider<PassengerRepository> addressRepositoryProvider;
  private final Provider<ChangeAddressPresenter> presenterProvider;

  public ChangeAddressFragmentMembersInjector(
      Provider<PassengerRepository> addressRepositoryProvider,
      Provider<ChangeAddressPresenter> presenterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at injection.
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeAddressFragment> create(
      Provider<PassengerRepository> addressRepositoryProvider,
      Provider<ChangeAddressPresenter> presenterProvider) {
    return new ChangeAddressFragmentMembersInjector(addressRepositoryProvider, 
        presenterProvider);
  }

  @Override
  public void injectMembers(ChangeAddressFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, addressRepositoryProvider);
    // This works because presenter is package-visible and this class shares its package.
    instance.presenter = presenterProvider.get();
  }
}
