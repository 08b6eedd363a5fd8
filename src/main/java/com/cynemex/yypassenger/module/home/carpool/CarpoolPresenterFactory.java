/*
 * Builds CarpoolHomePresenter instances for the component. Each get call asks all seven providers
 * for a value, passes them positionally to the presenter constructor, and then runs the members
 * injector on the result to fill its base presenter fields. No instance is cached, so every call
 * yields a separate presenter. Several field names do not match the types they supply, so the type
 * in each declaration, not the name, shows which constructor slot it feeds.
 */
package com.cynemex.yypassenger.module.home.carpool;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarpoolPresenterFactory implements Factory<CarpoolHomePresenter> {
  /**
   * Despite its name, this is the members injector applied after construction, not a provider of
   * presenters.
   */
  private final MembersInjector<CarpoolHomePresenter> presenterProvider;

  private final Provider<CarpoolContract.View2> viewProvider;

  /**
   * Supplies the AMapManager passed second to the presenter constructor.
   */
  private final Provider<AMapManager> passengerRepositoryProvider;

  /**
   * Supplies the PassengerRepository passed third.
   */
  private final Provider<PassengerRepository> userRepositoryProvider;

  /**
   * Supplies the OrderRepository passed fourth.
   */
  private final Provider<OrderRepository> lineRepositoryProvider;

  /**
   * Supplies the OrderFlowManager passed fifth.
   */
  private final Provider<OrderFlowManager> orderRepositoryProvider;

  /**
   * Supplies the CarpoolRepository passed sixth.
   */
  private final Provider<CarpoolRepository> cityRepositoryProvider;

  /**
   * Supplies the AddressRepositoryImpl passed last.
   */
  private final Provider<AddressRepositoryImpl> carTypeRepositoryProvider;

  public CarpoolPresenterFactory(
      MembersInjector<CarpoolHomePresenter> presenterProvider,
      Provider<CarpoolContract.View2> viewProvider,
      Provider<AMapManager> passengerRepositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<OrderRepository> lineRepositoryProvider,
      Provider<OrderFlowManager> orderRepositoryProvider,
      Provider<CarpoolRepository> cityRepositoryProvider,
      Provider<AddressRepositoryImpl> carTypeRepositoryProvider) {
    // Asserts are checked only when assertions are enabled; without them a null provider is stored
    // and fails when createPresenter runs.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert lineRepositoryProvider != null;
    this.lineRepositoryProvider = lineRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert carTypeRepositoryProvider != null;
    this.carTypeRepositoryProvider = carTypeRepositoryProvider;
  }

  public static Factory<CarpoolHomePresenter> create(
      MembersInjector<CarpoolHomePresenter> presenterProvider,
      Provider<CarpoolContract.View2> viewProvider,
      Provider<AMapManager> passengerRepositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<OrderRepository> lineRepositoryProvider,
      Provider<OrderFlowManager> orderRepositoryProvider,
      Provider<CarpoolRepository> cityRepositoryProvider,
      Provider<AddressRepositoryImpl> carTypeRepositoryProvider) {
    return new CarpoolPresenterFactory(
        presenterProvider,
        viewProvider,
        passengerRepositoryProvider,
        userRepositoryProvider,
        lineRepositoryProvider,
        orderRepositoryProvider,
        cityRepositoryProvider,
        carTypeRepositoryProvider);
  }

  /**
   * Each provider's get runs once per call, in argument order from the view through
   * AddressRepositoryImpl. Dagger's MembersInjectors.injectMembers then applies the members
   * injector to the new presenter and returns that same instance. The members injector calls the
   * OrderFlowManager and PassengerRepository providers a second time for the base fields.
   */
  public CarpoolHomePresenter createPresenter() {
    return MembersInjectors.injectMembers(
        presenterProvider,
        new CarpoolHomePresenter(
            viewProvider.get(),
            passengerRepositoryProvider.get(),
            userRepositoryProvider.get(),
            lineRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            cityRepositoryProvider.get(),
            carTypeRepositoryProvider.get()));
  }

  @Override
  public CarpoolHomePresenter get() {
    return createPresenter();
  }
}
