package com.cynemex.yypassenger.module.home.special;

import a.a.b_2;
import a.a.c_2;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

/**
 * Creates a new SpecialHomePresenter on every call; no instance is kept here.
 */
public final class SpecialPresenterFactory implements b_2 {
  /**
   * Receives specialPresenterMembersInjector from DaggerSpecialComponent.
   */
  private final a.a_2<SpecialHomePresenter> presenterProvider;

  private final javax.a.a_2<SpecialContract.PresenterActions> presenterProvider2;

  private final javax.a.a_2<AMapManager> aMapManagerProvider;

  private final javax.a.a_2<AddressRepositoryImpl> addressRepositoryProvider;

  private final javax.a.a_2<PassengerRepository> passengerRepositoryProvider;

  private final javax.a.a_2<OrderRepository> orderRepositoryProvider;

  private final javax.a.a_2<OrderFlowManager> orderFlowManagerProvider;

  private final javax.a.a_2<LimitRepository> limitRepositoryProvider;

  public SpecialPresenterFactory(
      a.a_2<SpecialHomePresenter> presenterProvider,
      javax.a.a_2<SpecialContract.PresenterActions> presenterProvider2,
      javax.a.a_2<AMapManager> aMapManagerProvider,
      javax.a.a_2<AddressRepositoryImpl> addressRepositoryProvider,
      javax.a.a_2<PassengerRepository> passengerRepositoryProvider,
      javax.a.a_2<OrderRepository> orderRepositoryProvider,
      javax.a.a_2<OrderFlowManager> orderFlowManagerProvider,
      javax.a.a_2<LimitRepository> limitRepositoryProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // and fails later, in a().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert presenterProvider2 != null;
    this.presenterProvider2 = presenterProvider2;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert orderFlowManagerProvider != null;
    this.orderFlowManagerProvider = orderFlowManagerProvider;
    assert limitRepositoryProvider != null;
    this.limitRepositoryProvider = limitRepositoryProvider;
  }

  public static b_2<SpecialHomePresenter> create(
      a.a_2<SpecialHomePresenter> presenterProvider,
      javax.a.a_2<SpecialContract.PresenterActions> presenterProvider2,
      javax.a.a_2<AMapManager> aMapManagerProvider,
      javax.a.a_2<AddressRepositoryImpl> addressRepositoryProvider,
      javax.a.a_2<PassengerRepository> passengerRepositoryProvider,
      javax.a.a_2<OrderRepository> orderRepositoryProvider,
      javax.a.a_2<OrderFlowManager> orderFlowManagerProvider,
      javax.a.a_2<LimitRepository> limitRepositoryProvider) {
    return new SpecialPresenterFactory(
        presenterProvider,
        presenterProvider2,
        aMapManagerProvider,
        addressRepositoryProvider,
        passengerRepositoryProvider,
        orderRepositoryProvider,
        orderFlowManagerProvider,
        limitRepositoryProvider);
  }

  public SpecialHomePresenter a() {
    // Each of the seven dependencies is fetched anew for every presenter, in constructor argument
    // order, before the presenter exists.
    return c_2.a(
        presenterProvider,
        new SpecialHomePresenter(
            presenterProvider2.b(),
            aMapManagerProvider.b(),
            addressRepositoryProvider.b(),
            passengerRepositoryProvider.b(),
            orderRepositoryProvider.b(),
            orderFlowManagerProvider.b(),
            limitRepositoryProvider.b()));
  }

  @Override
  public Object b() {
    return a();
  }
}
