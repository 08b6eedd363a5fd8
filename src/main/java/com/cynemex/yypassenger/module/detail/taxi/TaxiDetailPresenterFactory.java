/*
 * Creates TaxiDetailPresenter instances. get constructs a new presenter from eight providers in
 * constructor order, then passes it to a members injector that fills its remaining fields. Nothing
 * is cached, so each get yields a separate presenter and calls every provider once. The component
 * wires this factory with its view and data providers and hands it to the fragment injector.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TaxiDetailPresenterFactory implements Factory<com.cynemex.yypassenger.module.detail.taxi.TaxiDetailPresenter> {
  /**
   * Runs after construction, so the fields it sets are not yet available inside the presenter
   * constructor.
   */
  private final MembersInjector<com.cynemex.yypassenger.module.detail.taxi.TaxiDetailPresenter> presenterInjector;

  private final Provider<com.cynemex.yypassenger.module.detail.taxi.TaxiDetailContract.View2> viewProvider;

  private final Provider<com.cynemex.yypassenger.data.order2.OrderRepository> payRepositoryProvider;

  private final Provider<com.cynemex.yypassenger.data.map.AMapManager> costRepositoryProvider;

  private final Provider<com.cynemex.yypassenger.data.ad.AdRepository> adRepositoryProvider;

  private final Provider<com.cynemex.yypassenger.data.trip.TripStateManager> tripRepositoryProvider;

  private final Provider<com.cynemex.yypassenger.data.limit.LimitRepository> settingRepositoryProvider;

  private final Provider<com.cynemex.yypassenger.data.order.OrderFlowManager> orderRepositoryProvider;

  private final Provider<com.cynemex.yypassenger.data.feedback.FeedbackRepository> couponRepositoryProvider;

  /**
   * Parameter order is the injector, the view, then the trip, pay, order, coupon, setting, cost
   * and ad providers; create and the component pass arguments in this order.
   */
  public TaxiDetailPresenterFactory(
      MembersInjector<com.cynemex.yypassenger.module.detail.taxi.TaxiDetailPresenter> presenterInjector,
      Provider<com.cynemex.yypassenger.module.detail.taxi.TaxiDetailContract.View2> viewProvider,
      Provider<com.cynemex.yypassenger.data.trip.TripStateManager> tripRepositoryProvider,
      Provider<com.cynemex.yypassenger.data.order2.OrderRepository> payRepositoryProvider,
      Provider<com.cynemex.yypassenger.data.order.OrderFlowManager> orderRepositoryProvider,
      Provider<com.cynemex.yypassenger.data.feedback.FeedbackRepository> couponRepositoryProvider,
      Provider<com.cynemex.yypassenger.data.limit.LimitRepository> settingRepositoryProvider,
      Provider<com.cynemex.yypassenger.data.map.AMapManager> costRepositoryProvider,
      Provider<com.cynemex.yypassenger.data.ad.AdRepository> adRepositoryProvider) {  
    // The asserts only check when assertions are enabled; otherwise a null provider fails later,
    // at get.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert tripRepositoryProvider != null;
    this.tripRepositoryProvider = tripRepositoryProvider;
    assert payRepositoryProvider != null;
    this.payRepositoryProvider = payRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert couponRepositoryProvider != null;
    this.couponRepositoryProvider = couponRepositoryProvider;
    assert settingRepositoryProvider != null;
    this.settingRepositoryProvider = settingRepositoryProvider;
    assert costRepositoryProvider != null;
    this.costRepositoryProvider = costRepositoryProvider;
    assert adRepositoryProvider != null;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  public static Factory<com.cynemex.yypassenger.module.detail.taxi.TaxiDetailPresenter> create(
      MembersInjector<com.cynemex.yypassenger.module.detail.taxi.TaxiDetailPresenter> presenterInjector,
      Provider<com.cynemex.yypassenger.module.detail.taxi.TaxiDetailContract.View2> viewProvider,
      Provider<com.cynemex.yypassenger.data.trip.TripStateManager> tripRepositoryProvider,
      Provider<com.cynemex.yypassenger.data.order2.OrderRepository> payRepositoryProvider,
      Provider<com.cynemex.yypassenger.data.order.OrderFlowManager> orderRepositoryProvider,
      Provider<com.cynemex.yypassenger.data.feedback.FeedbackRepository> couponRepositoryProvider,
      Provider<com.cynemex.yypassenger.data.limit.LimitRepository> settingRepositoryProvider,
      Provider<com.cynemex.yypassenger.data.map.AMapManager> costRepositoryProvider,
      Provider<com.cynemex.yypassenger.data.ad.AdRepository> adRepositoryProvider) {  
    return new TaxiDetailPresenterFactory(
        presenterInjector,
        viewProvider,
        tripRepositoryProvider,
        payRepositoryProvider,
        orderRepositoryProvider,
        couponRepositoryProvider,
        settingRepositoryProvider,
        costRepositoryProvider,
        adRepositoryProvider);
  }

  @Override
  public com.cynemex.yypassenger.module.detail.taxi.TaxiDetailPresenter get() {  
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new com.cynemex.yypassenger.module.detail.taxi.TaxiDetailPresenter(
            viewProvider.get(),
            tripRepositoryProvider.get(),
            payRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            couponRepositoryProvider.get(),
            settingRepositoryProvider.get(),
            costRepositoryProvider.get(),
            adRepositoryProvider.get()));
  }
}
