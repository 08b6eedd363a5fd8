/*
 * Sets the fields of an already constructed ExpressDetailPresenter. The OrderFlowManager provider
 * goes to BasePresenterMembersInjector.injectDataRepository, the PassengerRepository provider goes
 * to injectUserRepository, and prefs is set from the SharedPrefs provider.
 * ExpressDetailPresenterFactory runs it on each presenter right after construction.
 */
package com.cynemex.yypassenger.module.detail.express;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class ExpressDetailPresenter_MembersInjector
    implements dagger.MembersInjector<ExpressDetailPresenter> {
  private final javax.inject.Provider<OrderFlowManager> userRepository;

  private final javax.inject.Provider<PassengerRepository> appRepository;

  private final javax.inject.Provider<SharedPrefs> commonUtils;

  public ExpressDetailPresenter_MembersInjector(
      javax.inject.Provider<OrderFlowManager> userRepository,
      javax.inject.Provider<PassengerRepository> appRepository,
      javax.inject.Provider<SharedPrefs> commonUtils) {
    assert userRepository != null;
    this.userRepository = userRepository;
    assert appRepository != null;
    this.appRepository = appRepository;
    assert commonUtils != null;
    this.commonUtils = commonUtils;
  }

  @Override
  public void injectMembers(ExpressDetailPresenter instance) {
    // Checked explicitly, so a null presenter fails even when assertions are off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectDataRepository(instance, userRepository);
    BasePresenterMembersInjector.injectUserRepository(instance, appRepository);
    // Does a fresh get() at injection time; with the component's factory that means one
    // getHttpHelper() call per presenter.
    instance.prefs = commonUtils.get();
  }

  public static dagger.MembersInjector<ExpressDetailPresenter> create(
      javax.inject.Provider<OrderFlowManager> userRepository,
      javax.inject.Provider<PassengerRepository> appRepository,
      javax.inject.Provider<SharedPrefs> commonUtils) {
    return new ExpressDetailPresenter_MembersInjector(userRepository, appRepository, commonUtils);
  }
}
