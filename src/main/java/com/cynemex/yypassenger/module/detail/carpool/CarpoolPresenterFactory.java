/*
 * Builds a new CarpoolDetailPresenter on each get(). It takes one value from each of eight
 * providers, passes them to the constructor in a fixed order, then runs the members injector on
 * the new instance before returning it. The constructor and create() only store providers, so
 * nothing is resolved and no provider fails until get() is called.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.trip.TripStateManager;

import javax.inject.Provider;

public final class CarpoolPresenterFactory implements Factory<CarpoolDetailPresenter> {
  private static final boolean assertionsDisabled;
  /**
   * Runs after construction to set the fields the constructor does not take; see
   * CarpoolPresenterMembersInjector.
   */
  private final MembersInjector<CarpoolDetailPresenter> membersInjector;
  private final Provider<CarpoolDetailContract.View2> viewProvider;
  /**
   * Supplies the TripStateManager constructor argument. Here and in the fields below, go by the
   * element type rather than the field name when wiring.
   */
  private final Provider<TripStateManager> orderRepositoryProvider;
  /**
   * Supplies the OrderRepository argument.
   */
  private final Provider<OrderRepository> driverRepositoryProvider;
  /**
   * Supplies the OrderFlowManager argument.
   */
  private final Provider<OrderFlowManager> couponRepositoryProvider;
  /**
   * Supplies the FeedbackRepository argument.
   */
  private final Provider<FeedbackRepository> tagRepositoryProvider;
  /**
   * Supplies the LimitRepository argument.
   */
  private final Provider<LimitRepository> wechatRepositoryProvider;
  /**
   * Supplies the AMapManager argument.
   */
  private final Provider<AMapManager> adRepositoryProvider;
  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  static {
    assertionsDisabled = true;
  }

  /**
   * Parameters are stored one-to-one and later passed to the presenter constructor by position, so
   * their order must follow that constructor.
   */
  public CarpoolPresenterFactory(
      MembersInjector<CarpoolDetailPresenter> injector,
      Provider<CarpoolDetailContract.View2> view,
      Provider<TripStateManager> order,
      Provider<OrderRepository> driver,
      Provider<OrderFlowManager> coupon,
      Provider<FeedbackRepository> tag,
      Provider<LimitRepository> wechat,
      Provider<AMapManager> ad,
      Provider<CarpoolRepository> carpool) {
    if (!assertionsDisabled && injector == null) {
      throw new AssertionError();
    }
    membersInjector = injector;
    if (!assertionsDisabled && view == null) {
      throw new AssertionError();
    }
    viewProvider = view;
    if (!assertionsDisabled && order == null) {
      throw new AssertionError();
    }
    orderRepositoryProvider = order;
    if (!assertionsDisabled && driver == null) {
      throw new AssertionError();
    }
    driverRepositoryProvider = driver;
    if (!assertionsDisabled && coupon == null) {
      throw new AssertionError();
    }
    couponRepositoryProvider = coupon;
    if (!assertionsDisabled && tag == null) {
      throw new AssertionError();
    }
    tagRepositoryProvider = tag;
    if (!assertionsDisabled && wechat == null) {
      throw new AssertionError();
    }
    wechatRepositoryProvider = wechat;
    if (!assertionsDisabled && ad == null) {
      throw new AssertionError();
    }
    adRepositoryProvider = ad;
    if (!assertionsDisabled && carpool == null) {
      throw new AssertionError();
    }
    carpoolRepositoryProvider = carpool;
  }

  /**
   * Static entry point used by the component; it has the same effect as calling the constructor.
   */
  public static Factory<CarpoolDetailPresenter> create(
      MembersInjector<CarpoolDetailPresenter> membersInjector,
      Provider<CarpoolDetailContract.View2> view,
      Provider<TripStateManager> order,
      Provider<OrderRepository> driver,
      Provider<OrderFlowManager> coupon,
      Provider<FeedbackRepository> tag,
      Provider<LimitRepository> wechat,
      Provider<AMapManager> ad,
      Provider<CarpoolRepository> carpool) {
    return new CarpoolPresenterFactory(
        membersInjector, view, order, driver, coupon, tag, wechat, ad, carpool);
  }

  @Override
  public CarpoolDetailPresenter get() {
    // Providers are queried in constructor-argument order. Whether each value is fresh or shared
    // depends on the provider behind it.
    CarpoolDetailPresenter presenter =
        new CarpoolDetailPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            driverRepositoryProvider.get(),
            couponRepositoryProvider.get(),
            tagRepositoryProvider.get(),
            wechatRepositoryProvider.get(),
            adRepositoryProvider.get(),
            carpoolRepositoryProvider.get());
    // Member injection runs only after the constructor returns. The presenter constructor
    // therefore cannot rely on prefs or the base repositories being set yet.
    return MembersInjectors.injectMembers(membersInjector, presenter);
  }
}
