/*
 * Sets CustomPresenter's inherited fields: BasePresenterMembersInjector gets the order flow
 * provider as the data repository and the passenger provider as the user repository.
 * CustomPresenter_Factory calls this after construction, so these fields are still unset inside
 * the constructor.
 */
package com.cynemex.yypassenger.module.custom;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPresenter_MembersInjector implements MembersInjector<CustomPresenter> {
  private final Provider<OrderFlowManager> orderFlowManagerProvider;
  private final Provider<PassengerRepository> passengerRepositoryProvider;

  public CustomPresenter_MembersInjector(
      Provider<OrderFlowManager> orderFlowManagerProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    // The asserts check only with assertions enabled.
    assert orderFlowManagerProvider != null;
    this.orderFlowManagerProvider = orderFlowManagerProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  public static MembersInjector<CustomPresenter> create(
      Provider<OrderFlowManager> orderFlowManagerProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    return new CustomPresenter_MembersInjector(orderFlowManagerProvider, passengerRepositoryProvider);
  }

  @Override
  public void injectMembers(CustomPresenter instance) {
    // A null instance fails here with a clear message instead of inside the base-class helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectDataRepository(instance, orderFlowManagerProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, passengerRepositoryProvider);
  }
}
