/*
 * Builds a fresh SpecialDetailPresenter on every get(). It pulls one value from each of nine
 * providers, passes them to the presenter constructor in a fixed order, then runs the members
 * injector on the new instance before returning it. Nothing is cached, so two get() calls yield
 * two presenters and two rounds of provider calls. The static create is the construction path the
 * component uses.
 */
package com.cynemex.yypassenger.module.detail.special;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.cynemex.yypassenger.data.trip.TripStateManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<SpecialDetailPresenter> {
  private final MembersInjector<SpecialDetailPresenter> membersInjector;

  private final Provider<SpecialDetailContract.View2> viewProvider;

  private final Provider<TripStateManager> orderDataProvider;

  private final Provider<OrderRepository> tripDataProvider;

  private final Provider<OrderFlowManager> apiServiceProvider;

  private final Provider<FeedbackRepository> couponDataProvider;

  private final Provider<LimitRepository> driverDataProvider;

  private final Provider<AMapManager> userDataProvider;

  private final Provider<AdRepository> configDataProvider;

  private final Provider<WalletRepository> appDataProvider;

  /**
   * The asserts only run with assertions enabled; otherwise a null provider is stored and surfaces
   * as a NullPointerException on the first get().
   */
  public PresenterFactory(
      MembersInjector<SpecialDetailPresenter> membersInjector,
      Provider<SpecialDetailContract.View2> viewProvider,
      Provider<TripStateManager> orderDataProvider,
      Provider<OrderRepository> tripDataProvider,
      Provider<OrderFlowManager> apiServiceProvider,
      Provider<FeedbackRepository> couponDataProvider,
      Provider<LimitRepository> driverDataProvider,
      Provider<AMapManager> userDataProvider,
      Provider<AdRepository> configDataProvider,
      Provider<WalletRepository> appDataProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderDataProvider != null;
    this.orderDataProvider = orderDataProvider;
    assert tripDataProvider != null;
    this.tripDataProvider = tripDataProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert couponDataProvider != null;
    this.couponDataProvider = couponDataProvider;
    assert driverDataProvider != null;
    this.driverDataProvider = driverDataProvider;
    assert userDataProvider != null;
    this.userDataProvider = userDataProvider;
    assert configDataProvider != null;
    this.configDataProvider = configDataProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
  }

  /**
   * Java evaluates the arguments left to right, so viewProvider is asked first and appDataProvider
   * last; if one provider throws, the later ones are never called. Field injection happens only
   * after the constructor returns, so the values it sets cannot be used inside the constructor.
   */
  @Override
  public SpecialDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SpecialDetailPresenter(
            viewProvider.get(),
            orderDataProvider.get(),
            tripDataProvider.get(),
            apiServiceProvider.get(),
            couponDataProvider.get(),
            driverDataProvider.get(),
            userDataProvider.get(),
            configDataProvider.get(),
            appDataProvider.get()));
  }

  /**
   * Takes the same parameters in the same order as the constructor and simply delegates to it.
   */
  public static Factory<SpecialDetailPresenter> create(
      MembersInjector<SpecialDetailPresenter> membersInjector,
      Provider<SpecialDetailContract.View2> viewProvider,
      Provider<TripStateManager> orderDataProvider,
      Provider<OrderRepository> tripDataProvider,
      Provider<OrderFlowManager> apiServiceProvider,
      Provider<FeedbackRepository> couponDataProvider,
      Provider<LimitRepository> driverDataProvider,
      Provider<AMapManager> userDataProvider,
      Provider<AdRepository> configDataProvider,
      Provider<WalletRepository> appDataProvider) {
    return new PresenterFactory(
        membersInjector,
        viewProvider,
        orderDataProvider,
        tripDataProvider,
        apiServiceProvider,
        couponDataProvider,
        driverDataProvider,
        userDataProvider,
        configDataProvider,
        appDataProvider);
  }
}
