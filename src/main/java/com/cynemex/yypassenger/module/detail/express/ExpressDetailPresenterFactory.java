/*
 * Builds a new ExpressDetailPresenter on every get(). It pulls one instance from each of the nine
 * constructor providers, calls the constructor, then runs the members injector on the result and
 * returns it. The component passes the same OrderFlowManager provider both here and into that
 * members injector. Nothing is cached, so a caller that needs one presenter must keep the instance
 * it gets.
 */
package com.cynemex.yypassenger.module.detail.express;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.trip.TripStateManager;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

/**
 * A {@link Factory} for {@link ExpressDetailPresenter}.
 */
public final class ExpressDetailPresenterFactory implements Factory<ExpressDetailPresenter> {
  /**
   * Runs after the constructor, so the fields it sets, including prefs, are not set by it while
   * the constructor body runs.
   */
  private final dagger.MembersInjector<ExpressDetailPresenter> membersInjector;

  private final javax.inject.Provider<ExpressDetailContract.View2> viewProvider;

  /**
   * Each field keeps the type given at its constructor position; for example, this one holds the
   * TripStateManager provider under the name orderRepository.
   */
  private final javax.inject.Provider<TripStateManager> orderRepository;

  private final javax.inject.Provider<OrderRepository> tripRepository;

  private final javax.inject.Provider<OrderFlowManager> driverRepository;

  private final javax.inject.Provider<FeedbackRepository> walletRepository;

  private final javax.inject.Provider<LimitRepository> payRepository;

  private final javax.inject.Provider<AMapManager> couponRepository;

  private final javax.inject.Provider<AdRepository> userRepository;

  private final javax.inject.Provider<WalletRepository> messageRepository;

  public ExpressDetailPresenterFactory(
      dagger.MembersInjector<ExpressDetailPresenter> membersInjector,
      javax.inject.Provider<ExpressDetailContract.View2> viewProvider,
      javax.inject.Provider<TripStateManager> orderRepository,
      javax.inject.Provider<OrderRepository> tripRepository,
      javax.inject.Provider<OrderFlowManager> driverRepository,
      javax.inject.Provider<FeedbackRepository> walletRepository,
      javax.inject.Provider<LimitRepository> payRepository,
      javax.inject.Provider<AMapManager> couponRepository,
      javax.inject.Provider<AdRepository> userRepository,
      javax.inject.Provider<WalletRepository> messageRepository) {
    // These asserts act only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepository != null;
    this.orderRepository = orderRepository;
    assert tripRepository != null;
    this.tripRepository = tripRepository;
    assert driverRepository != null;
    this.driverRepository = driverRepository;
    assert walletRepository != null;
    this.walletRepository = walletRepository;
    assert payRepository != null;
    this.payRepository = payRepository;
    assert couponRepository != null;
    this.couponRepository = couponRepository;
    assert userRepository != null;
    this.userRepository = userRepository;
    assert messageRepository != null;
    this.messageRepository = messageRepository;
  }

  @Override
  public ExpressDetailPresenter get() {
    // Providers are read in constructor-parameter order, view first, and each app-level get() asks
    // the AppComponent again. MembersInjectors.injectMembers runs the injector on the new
    // presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ExpressDetailPresenter(
            viewProvider.get(),
            orderRepository.get(),
            tripRepository.get(),
            driverRepository.get(),
            walletRepository.get(),
            payRepository.get(),
            couponRepository.get(),
            userRepository.get(),
            messageRepository.get()));
  }

  /**
   * Static entry point used by the component; it behaves the same as calling the constructor.
   */
  public static Factory<ExpressDetailPresenter> create(
      dagger.MembersInjector<ExpressDetailPresenter> membersInjector,
      javax.inject.Provider<ExpressDetailContract.View2> viewProvider,
      javax.inject.Provider<TripStateManager> orderRepository,
      javax.inject.Provider<OrderRepository> tripRepository,
      javax.inject.Provider<OrderFlowManager> driverRepository,
      javax.inject.Provider<FeedbackRepository> walletRepository,
      javax.inject.Provider<LimitRepository> payRepository,
      javax.inject.Provider<AMapManager> couponRepository,
      javax.inject.Provider<AdRepository> userRepository,
      javax.inject.Provider<WalletRepository> messageRepository) {
    return new ExpressDetailPresenterFactory(
        membersInjector,
        viewProvider,
        orderRepository,
        tripRepository,
        driverRepository,
        walletRepository,
        payRepository,
        couponRepository,
        userRepository,
        messageRepository);
  }
}
