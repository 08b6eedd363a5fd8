/*
 * Sets TaxiHomePresenter's injected fields through the static helpers of
 * BasePresenterMembersInjector and BaseOrderPresenter_MembersInjector, then assigns store
 * directly. Five providers feed six setters. The OrderFlowManager provider is handed to two
 * helpers, once as data repository and once as order manager. The presenter factory runs
 * injectMembers right after constructing each presenter.
 */
package com.cynemex.yypassenger.module.home.taxi;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.module.home.BaseOrderPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiPresenterMembersInjector implements MembersInjector<TaxiHomePresenter> {
  private final Provider<OrderFlowManager> orderRepository;

  private final Provider<PassengerRepository> userRepository;

  private final Provider<OrderRepository> driverRepository;

  private final Provider<AddressRepositoryImpl> addressRepository;

  private final Provider<SharedPrefs> appUtils;

  public TaxiPresenterMembersInjector(
      Provider<OrderFlowManager> orderRepository,
      Provider<PassengerRepository> userRepository,
      Provider<OrderRepository> driverRepository,
      Provider<AddressRepositoryImpl> addressRepository,
      Provider<SharedPrefs> appUtils) {
    assert orderRepository != null;
    this.orderRepository = orderRepository;
    assert userRepository != null;
    this.userRepository = userRepository;
    assert driverRepository != null;
    this.driverRepository = driverRepository;
    assert addressRepository != null;
    this.addressRepository = addressRepository;
    assert appUtils != null;
    this.appUtils = appUtils;
  }

  @Override
  public void injectMembers(TaxiHomePresenter instance) {
    // A null presenter throws before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers run in this fixed order, and each receives a provider rather than a resolved
    // value.
    BasePresenterMembersInjector.injectDataRepository(instance, orderRepository);
    BasePresenterMembersInjector.injectUserRepository(instance, userRepository);
    BaseOrderPresenter_MembersInjector.injectOrderApi(instance, driverRepository);
    BaseOrderPresenter_MembersInjector.injectOrderManager(instance, orderRepository);
    BaseOrderPresenter_MembersInjector.injectAddressManager(instance, addressRepository);
    // This direct assignment requires store to be visible from this package; in
    // DaggerTaxiComponent its value comes from appComponent.getHttpHelper().
    instance.store = appUtils.get();
  }

  public static MembersInjector<TaxiHomePresenter> create(
      Provider<OrderFlowManager> orderRepository,
      Provider<PassengerRepository> userRepository,
      Provider<OrderRepository> driverRepository,
      Provider<AddressRepositoryImpl> addressRepository,
      Provider<SharedPrefs> appUtils) {
    return new TaxiPresenterMembersInjector(
        orderRepository, userRepository, driverRepository, addressRepository, appUtils);
  }
}
