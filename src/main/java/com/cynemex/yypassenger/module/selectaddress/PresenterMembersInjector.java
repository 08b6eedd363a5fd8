/*
 * Fills inherited fields on an already-built SelectAddressPresenter. create wraps two providers,
 * and injectMembers hands each one to BasePresenterMembersInjector: the OrderFlowManager provider
 * goes to injectDataRepository and the PassengerRepository provider to injectUserRepository.
 * SelectAddressPresenterFactory applies a MembersInjector of this type right after construction.
 */
package com.cynemex.yypassenger.module.selectaddress;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;

public final class PresenterMembersInjector implements dagger.MembersInjector<SelectAddressPresenter> {
  private final javax.inject.Provider<OrderFlowManager> addressDataProvider;
  private final javax.inject.Provider<PassengerRepository> userDataProvider;
  public PresenterMembersInjector(javax.inject.Provider<OrderFlowManager> addressDataProvider,
                                  javax.inject.Provider<PassengerRepository> userDataProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored unchecked.
    assert addressDataProvider != null;
    this.addressDataProvider = addressDataProvider;
    assert userDataProvider != null;
    this.userDataProvider = userDataProvider;

  }

  public static dagger.MembersInjector<SelectAddressPresenter> create(
          javax.inject.Provider<OrderFlowManager> addressDataProvider,
          javax.inject.Provider<PassengerRepository> userDataProvider) {
    return new PresenterMembersInjector(addressDataProvider,userDataProvider);
  }

  @Override
  public void injectMembers(SelectAddressPresenter instance) {
    // Rejects a null target before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectDataRepository(instance, addressDataProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, userDataProvider);
  }

}
