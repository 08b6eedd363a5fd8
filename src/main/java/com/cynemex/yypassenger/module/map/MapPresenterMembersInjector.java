/*
 * Fills the BasePresenter fields of an already constructed MapPresenter, handing each field to
 * BasePresenterMembersInjector.
 */
package com.cynemex.yypassenger.module.map;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapPresenterMembersInjector implements MembersInjector<MapPresenter> {
  private final Provider<OrderFlowManager> carRepoProvider;
  private final Provider<PassengerRepository> userRepoProvider;

  public MapPresenterMembersInjector(
      Provider<OrderFlowManager> carRepoProvider,
      Provider<PassengerRepository> userRepoProvider) {
    // The asserts apply only with assertions enabled.
    assert carRepoProvider != null;
    this.carRepoProvider = carRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<MapPresenter> create(
      Provider<OrderFlowManager> carRepoProvider,
      Provider<PassengerRepository> userRepoProvider) {
    return new MapPresenterMembersInjector(carRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(MapPresenter instance) {
    // A null presenter is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The data repository slot gets the OrderFlowManager provider and the user repository slot the
    // PassengerRepository provider. These are the same providers MapFragmentComponent gives
    // MapPresenterFactory.
    BasePresenterMembersInjector.injectDataRepository(instance, carRepoProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, userRepoProvider);
  }
}
