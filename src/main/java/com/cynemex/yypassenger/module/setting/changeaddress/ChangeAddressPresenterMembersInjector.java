/*
 * Fills the two BasePresenter fields of a ChangeAddressPresenter after construction, through
 * BasePresenterMembersInjector. settingsSourceProvider, an OrderFlowManager provider, goes to
 * injectDataRepository, and addressRepositoryProvider, a PassengerRepository provider, goes to
 * injectUserRepository. These fields are separate from the passenger repository the constructor
 * takes.
 */
package com.cynemex.yypassenger.module.setting.changeaddress;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAddressPresenterMembersInjector implements MembersInjector<ChangeAddressPresenter> {
  private final Provider<OrderFlowManager> settingsSourceProvider;
  private final Provider<PassengerRepository> addressRepositoryProvider;

  public ChangeAddressPresenterMembersInjector(
      Provider<OrderFlowManager> settingsSourceProvider,
      Provider<PassengerRepository> addressRepositoryProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at injection.
    assert settingsSourceProvider != null;
    this.settingsSourceProvider = settingsSourceProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  public static MembersInjector<ChangeAddressPresenter> create(
      Provider<OrderFlowManager> settingsSourceProvider,
      Provider<PassengerRepository> addressRepositoryProvider) {
    return new ChangeAddressPresenterMembersInjector(settingsSourceProvider, addressRepositoryProvider);
  }

  @Override
  public void injectMembers(ChangeAddressPresenter instance) {
    // A null presenter is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectDataRepository(instance, settingsSourceProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, addressRepositoryProvider);
  }
}
