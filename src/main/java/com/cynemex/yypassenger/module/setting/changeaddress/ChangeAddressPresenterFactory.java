/*
 * Builds a ChangeAddressPresenter for Dagger. get draws the view, the address source and the
 * passenger repository from their providers and calls the constructor. It then runs the members
 * injector to fill the fields the presenter inherits from BasePresenter. No instance is cached, so
 * every get returns a new presenter.
 */
package com.cynemex.yypassenger.module.setting.changeaddress;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.module.setting.changeaddress.ChangeAddressContract.ChangeAddressView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeAddressPresenterFactory implements Factory<ChangeAddressPresenter> {
  private final MembersInjector<ChangeAddressPresenter> membersInjector;

  private final Provider<ChangeAddressView> viewProvider;

  private final Provider<AddressRepositoryImpl> addressSourceProvider;

  private final Provider<PassengerRepository> addressRepositoryProvider;

  public ChangeAddressPresenterFactory(
      MembersInjector<ChangeAddressPresenter> membersInjector,
      Provider<ChangeAddressView> viewProvider,
      Provider<AddressRepositoryImpl> addressSourceProvider,
      Provider<PassengerRepository> addressRepositoryProvider) {
    // These asserts check only when Java assertions are enabled; with them off, a null provider
    // fails at the first get instead.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert addressSourceProvider != null;
    this.addressSourceProvider = addressSourceProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public ChangeAddressPresenter get() {
    // Constructor values are set first and inherited fields second; injectMembers returns the same
    // instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChangeAddressPresenter(
            viewProvider.get(), addressSourceProvider.get(), addressRepositoryProvider.get()));
  }

  /**
   * The arguments follow the constructor's order, and DaggerChangeAddressComponent passes them in
   * this order.
   */
  public static Factory<ChangeAddressPresenter> create(
      MembersInjector<ChangeAddressPresenter> membersInjector,
      Provider<ChangeAddressView> viewProvider,
      Provider<AddressRepositoryImpl> addressSourceProvider,
      Provider<PassengerRepository> addressRepositoryProvider) {
    return new ChangeAddressPresenterFactory(
        membersInjector, viewProvider, addressSourceProvider, addressRepositoryProvider);
  }
}
