/*
 * Builds a TaxiHomePresenter in two steps each time get() is called. It takes one value from each
 * of seven providers to call the constructor, then passes the new object through the members
 * injector. The injector sets the remaining fields, including store. Only the providers and the
 * injector are kept, so every get() yields a separate presenter. create() is the static entry
 * DaggerTaxiComponent uses, and it takes the same eight arguments as the constructor.
 */
package com.cynemex.yypassenger.module.home.taxi;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaxiPresenterFactory implements Factory<TaxiHomePresenter> {
  /**
   * Applied to each presenter after its constructor returns, so code in the constructor cannot yet
   * see the injected fields.
   */
  private final MembersInjector<TaxiHomePresenter> membersInjector;

  /**
   * Supplies the constructor's first argument, the view.
   */
  private final Provider<TaxiContract.View2> viewProvider;

  private final Provider<AMapManager> placeRepositoryProvider;

  private final Provider<AddressRepositoryImpl> addressRepositoryProvider;

  private final Provider<PassengerRepository> userRepositoryProvider;

  private final Provider<OrderRepository> driverRepositoryProvider;

  private final Provider<FeedbackRepository> settingRepositoryProvider;

  /**
   * In DaggerTaxiComponent the OrderFlowManager provider also reaches the members injector, so the
   * presenter gets that type both through its constructor and through field injection.
   */
  private final Provider<OrderFlowManager> orderRepositoryProvider;

  public TaxiPresenterFactory(
      MembersInjector<TaxiHomePresenter> membersInjector,
      Provider<TaxiContract.View2> viewProvider,
      Provider<AMapManager> placeRepositoryProvider,
      Provider<AddressRepositoryImpl> addressRepositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<OrderRepository> driverRepositoryProvider,
      Provider<FeedbackRepository> settingRepositoryProvider,
      Provider<OrderFlowManager> orderRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert placeRepositoryProvider != null;
    this.placeRepositoryProvider = placeRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert driverRepositoryProvider != null;
    this.driverRepositoryProvider = driverRepositoryProvider;
    assert settingRepositoryProvider != null;
    this.settingRepositoryProvider = settingRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public TaxiHomePresenter get() {
    // Arguments follow TaxiHomePresenter's parameter order: view, place, address, user, driver,
    // setting, order. MembersInjectors.injectMembers returns the same instance it was given, now
    // with its fields set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TaxiHomePresenter(
            viewProvider.get(),
            placeRepositoryProvider.get(),
            addressRepositoryProvider.get(),
            userRepositoryProvider.get(),
            driverRepositoryProvider.get(),
            settingRepositoryProvider.get(),
            orderRepositoryProvider.get()));
  }

  public static Factory<TaxiHomePresenter> create(
          MembersInjector<TaxiHomePresenter> membersInjector,
          Provider<TaxiContract.View2> viewProvider,
          Provider<AMapManager> placeRepositoryProvider,
          Provider<AddressRepositoryImpl> addressRepositoryProvider,
          Provider<PassengerRepository> userRepositoryProvider,
          Provider<OrderRepository> driverRepositoryProvider,
          Provider<FeedbackRepository> settingRepositoryProvider,
          Provider<OrderFlowManager> orderRepositoryProvider) {
    return new TaxiPresenterFactory(
            membersInjector,
            viewProvider,
            placeRepositoryProvider,
            addressRepositoryProvider,
            userRepositoryProvider,
            driverRepositoryProvider,
            settingRepositoryProvider,
            orderRepositoryProvider);
  }
}
