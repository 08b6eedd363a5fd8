/*
 * Creates SpecialHomePresenter instances in two stages. It first calls the constructor with one
 * value from each of seven providers, then runs the members injector on the new object so that
 * base-class and field dependencies are filled. The factory keeps no instance, so every get()
 * yields a new presenter and new values from each provider. DaggerSpecialComponent supplies all
 * eight inputs through create.
 */
package com.cynemex.yypassenger.module.home.special;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class SpecialPresenterFactory implements Factory {
  /**
   * Despite its name, this is the members injector applied after construction, not a provider.
   */
  private final dagger.MembersInjector<SpecialHomePresenter> presenterProvider;

  /**
   * Supplies the first constructor argument, the SpecialContract.PresenterActions the presenter is
   * built with.
   */
  private final javax.inject.Provider<SpecialContract.PresenterActions> presenterProvider2;

  private final javax.inject.Provider<AMapManager> aMapManagerProvider;

  private final javax.inject.Provider<AddressRepositoryImpl> addressRepositoryProvider;

  private final javax.inject.Provider<PassengerRepository> passengerRepositoryProvider;

  private final javax.inject.Provider<OrderRepository> orderRepositoryProvider;

  private final javax.inject.Provider<OrderFlowManager> orderFlowManagerProvider;

  private final javax.inject.Provider<LimitRepository> limitRepositoryProvider;

  /**
   * Each assert rejects a null input only when assertions are enabled; otherwise a null is stored
   * and fails later in a().
   */
  public SpecialPresenterFactory(
      dagger.MembersInjector<SpecialHomePresenter> presenterProvider,
      javax.inject.Provider<SpecialContract.PresenterActions> presenterProvider2,
      javax.inject.Provider<AMapManager> aMapManagerProvider,
      javax.inject.Provider<AddressRepositoryImpl> addressRepositoryProvider,
      javax.inject.Provider<PassengerRepository> passengerRepositoryProvider,
      javax.inject.Provider<OrderRepository> orderRepositoryProvider,
      javax.inject.Provider<OrderFlowManager> orderFlowManagerProvider,
      javax.inject.Provider<LimitRepository> limitRepositoryProvider) {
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

  /**
   * Static entry used by the component. It takes the same eight inputs in the same order as the
   * constructor and returns them as a typed Factory.
   */
  public static Factory<SpecialHomePresenter> create(
      dagger.MembersInjector<SpecialHomePresenter> presenterProvider,
      javax.inject.Provider<SpecialContract.PresenterActions> presenterProvider2,
      javax.inject.Provider<AMapManager> aMapManagerProvider,
      javax.inject.Provider<AddressRepositoryImpl> addressRepositoryProvider,
      javax.inject.Provider<PassengerRepository> passengerRepositoryProvider,
      javax.inject.Provider<OrderRepository> orderRepositoryProvider,
      javax.inject.Provider<OrderFlowManager> orderFlowManagerProvider,
      javax.inject.Provider<LimitRepository> limitRepositoryProvider) {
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

  /**
   * Each provider's get() is evaluated in argument order before the constructor runs.
   * MembersInjectors.injectMembers then applies the members injector and returns the same
   * presenter, so the result is fully injected.
   */
  public SpecialHomePresenter a() {
    return MembersInjectors.injectMembers(
        presenterProvider,
        new SpecialHomePresenter(
            presenterProvider2.get(),
            aMapManagerProvider.get(),
            addressRepositoryProvider.get(),
            passengerRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            orderFlowManagerProvider.get(),
            limitRepositoryProvider.get()));
  }

  @Override
  public Object get() {
    return a();
  }
}
