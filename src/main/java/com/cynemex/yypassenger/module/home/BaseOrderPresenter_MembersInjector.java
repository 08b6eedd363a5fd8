/*
 * Dagger members injector for BaseOrderPresenter that first fills the inherited repository fields
 * through BasePresenterMembersInjector and then sets this class's three injected fields.
 */
package com.cynemex.yypassenger.module.home;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOrderPresenter_MembersInjector
    implements MembersInjector<BaseOrderPresenter> {
  private Provider<OrderFlowManager> orderManagerProvider;
  private Provider<PassengerRepository> dataManagerProvider;
  private Provider<OrderRepository> orderApiProvider;
  private Provider<AddressRepositoryImpl> addressManagerProvider;

  /**
   * Each static helper calls get() once and writes one field, with no null check on instance.
   */
  public static void injectOrderApi(BaseOrderPresenter instance,
      Provider<OrderRepository> orderApiProvider) {
    instance.orderApi = orderApiProvider.get();
  }

  public static void injectOrderManager(BaseOrderPresenter instance,
      Provider<OrderFlowManager> orderManagerProvider) {
    instance.orderManager = orderManagerProvider.get();
  }

  public static void injectAddressManager(BaseOrderPresenter instance,
      Provider<AddressRepositoryImpl> addressManagerProvider) {
    instance.addressManager = addressManagerProvider.get();
  }

  @Override
  public void injectMembers(BaseOrderPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before this class's own, using orderManagerProvider and
    // dataManagerProvider.
    BasePresenterMembersInjector.injectDataRepository(instance, orderManagerProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, dataManagerProvider);
    instance.orderApi = orderApiProvider.get();
    // orderManagerProvider is read twice per injection, once above and once here, so two get()
    // calls are made.
    instance.orderManager = orderManagerProvider.get();
    instance.addressManager = addressManagerProvider.get();
  }
}
