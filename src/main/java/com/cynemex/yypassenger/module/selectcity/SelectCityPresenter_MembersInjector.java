/*
 * Fills SelectCityPresenter's injected fields after construction. The two repository fields
 * declared in BasePresenter are filled through that class's injector, then storage is set from its
 * provider. The three providers are fixed when this object is created, and each injectMembers call
 * asks each of them once.
 */
package com.cynemex.yypassenger.module.selectcity;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityPresenter_MembersInjector implements MembersInjector<SelectCityPresenter> {
  private final Provider<OrderFlowManager> orderFlowManagerProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  public SelectCityPresenter_MembersInjector(
      Provider<OrderFlowManager> orderFlowManagerProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails inside
    // injectMembers.
    assert orderFlowManagerProvider != null;
    this.orderFlowManagerProvider = orderFlowManagerProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<SelectCityPresenter> create(
      Provider<OrderFlowManager> orderFlowManagerProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new SelectCityPresenter_MembersInjector(
        orderFlowManagerProvider, passengerRepositoryProvider, sharedPrefsProvider);
  }

  @Override
  public void injectMembers(SelectCityPresenter instance) {
    // A null target throws NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the subclass field.
    BasePresenterMembersInjector.injectDataRepository(instance, orderFlowManagerProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, passengerRepositoryProvider);
    // This is the store loadCities reads the cached open-city list from.
    instance.storage = sharedPrefsProvider.get();
  }
}
