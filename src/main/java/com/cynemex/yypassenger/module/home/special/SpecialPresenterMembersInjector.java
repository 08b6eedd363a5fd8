/*
 * Fills SpecialHomePresenter's non-constructor dependencies after it is built. It first sets
 * fields inherited from the base presenter classes through their static injector helpers, then
 * assigns the presenter's own cache and flightRepository fields. Every call reads fresh values
 * from the six providers it was created with. SpecialPresenterFactory runs it right after
 * construction.
 */
package com.cynemex.yypassenger.module.home.special;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.module.home.BaseOrderPresenter_MembersInjector;

public final class SpecialPresenterMembersInjector
    implements dagger.MembersInjector<SpecialHomePresenter> {
  /**
   * Field names do not match the provided types; the generic type (OrderFlowManager here) is what
   * each provider actually supplies.
   */
  private final javax.inject.Provider<OrderFlowManager> addressRepositoryProvider;

  private final javax.inject.Provider<PassengerRepository> orderRepositoryProvider;

  private final javax.inject.Provider<OrderRepository> locationRepositoryProvider;

  private final javax.inject.Provider<AddressRepositoryImpl> addressStoreProvider;

  private final javax.inject.Provider<SharedPrefs> schedulerProvider;

  private final javax.inject.Provider<FeedbackRepository> settingsRepositoryProvider;

  /**
   * Each assert rejects a null provider only when assertions are enabled.
   */
  public SpecialPresenterMembersInjector(
      javax.inject.Provider<OrderFlowManager> addressRepositoryProvider,
      javax.inject.Provider<PassengerRepository> orderRepositoryProvider,
      javax.inject.Provider<OrderRepository> locationRepositoryProvider,
      javax.inject.Provider<AddressRepositoryImpl> addressStoreProvider,
      javax.inject.Provider<SharedPrefs> schedulerProvider,
      javax.inject.Provider<FeedbackRepository> settingsRepositoryProvider) {
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert addressStoreProvider != null;
    this.addressStoreProvider = addressStoreProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static dagger.MembersInjector<SpecialHomePresenter> create(
      javax.inject.Provider<OrderFlowManager> addressRepositoryProvider,
      javax.inject.Provider<PassengerRepository> orderRepositoryProvider,
      javax.inject.Provider<OrderRepository> locationRepositoryProvider,
      javax.inject.Provider<AddressRepositoryImpl> addressStoreProvider,
      javax.inject.Provider<SharedPrefs> schedulerProvider,
      javax.inject.Provider<FeedbackRepository> settingsRepositoryProvider) {
    return new SpecialPresenterMembersInjector(
        addressRepositoryProvider,
        orderRepositoryProvider,
        locationRepositoryProvider,
        addressStoreProvider,
        schedulerProvider,
        settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SpecialHomePresenter instance) {
    // A null instance fails at once with an explicit NullPointerException, before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set before the subclass fields. The OrderFlowManager provider feeds
    // both the data-repository slot here and the order-manager slot below.
    BasePresenterMembersInjector.injectDataRepository(instance, addressRepositoryProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, orderRepositoryProvider);
    // The OrderRepository provider fills the inherited order API member.
    BaseOrderPresenter_MembersInjector.injectOrderApi(instance, locationRepositoryProvider);
    BaseOrderPresenter_MembersInjector.injectOrderManager(instance, addressRepositoryProvider);
    // The AddressRepositoryImpl provider fills the inherited address manager.
    BaseOrderPresenter_MembersInjector.injectAddressManager(instance, addressStoreProvider);

    // The presenter's own fields are assigned directly, so they must stay at least package-visible
    // to this class.
    instance.cache = schedulerProvider.get();

    instance.flightRepository = settingsRepositoryProvider.get();
  }
}
