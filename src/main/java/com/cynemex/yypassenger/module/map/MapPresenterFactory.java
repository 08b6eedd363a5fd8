/*
 * Builds a MapPresenter from seven inputs: six providers supply the constructor arguments, and a
 * members injector fills the inherited BasePresenter fields afterwards. It keeps no instance, so
 * every get call asks each provider again and returns a new presenter. MapFragmentComponent
 * creates it once and passes it to MapFragmentMembersInjector.
 */
package com.cynemex.yypassenger.module.map;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MapPresenterFactory implements Factory {
  private final MembersInjector<MapPresenter> presenterMembersInjector;
  private final Provider<MapContract.View> mapViewProvider;
  /**
   * Supplies the AddressRepositoryImpl that MapPresenter stores as locationCache.
   */
  private final Provider<AddressRepositoryImpl> orderRepoProvider;
  private final Provider<PassengerRepository> userRepoProvider;
  /**
   * Supplies the FeedbackRepository that MapPresenter stores as orderRepo.
   */
  private final Provider<FeedbackRepository> locationRepoProvider;
  /**
   * Supplies the OrderFlowManager that MapPresenter stores as appConfig.
   */
  private final Provider<OrderFlowManager> carRepoProvider;
  /**
   * Supplies the AMapManager that MapPresenter stores as routeRepo.
   */
  private final Provider<AMapManager> driverRepoProvider;

  public MapPresenterFactory(
      MembersInjector<MapPresenter> presenterMembersInjector,
      Provider<MapContract.View> mapViewProvider,
      Provider<AddressRepositoryImpl> orderRepoProvider,
      Provider<PassengerRepository> userRepoProvider,
      Provider<FeedbackRepository> locationRepoProvider,
      Provider<OrderFlowManager> carRepoProvider,
      Provider<AMapManager> driverRepoProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails later,
    // inside get.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert mapViewProvider != null;
    this.mapViewProvider = mapViewProvider;
    assert orderRepoProvider != null;
    this.orderRepoProvider = orderRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert locationRepoProvider != null;
    this.locationRepoProvider = locationRepoProvider;
    assert carRepoProvider != null;
    this.carRepoProvider = carRepoProvider;
    assert driverRepoProvider != null;
    this.driverRepoProvider = driverRepoProvider;
  }

  public static Factory<MapPresenter> create(
      MembersInjector<MapPresenter> presenterMembersInjector,
      Provider<MapContract.View> mapViewProvider,
      Provider<AddressRepositoryImpl> orderRepoProvider,
      Provider<PassengerRepository> userRepoProvider,
      Provider<FeedbackRepository> locationRepoProvider,
      Provider<OrderFlowManager> carRepoProvider,
      Provider<AMapManager> driverRepoProvider) {
    return new MapPresenterFactory(
        presenterMembersInjector,
        mapViewProvider,
        orderRepoProvider,
        userRepoProvider,
        locationRepoProvider,
        carRepoProvider,
        driverRepoProvider);
  }

  @Override
  public MapPresenter get() {
    // Constructor arguments must stay in MapPresenter's order: view, AddressRepositoryImpl,
    // PassengerRepository, FeedbackRepository, OrderFlowManager, AMapManager. Injection runs after
    // construction, so the constructor cannot rely on the injected base fields.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new MapPresenter(
            mapViewProvider.get(),
            orderRepoProvider.get(),
            userRepoProvider.get(),
            locationRepoProvider.get(),
            carRepoProvider.get(),
            driverRepoProvider.get()));
  }
}
