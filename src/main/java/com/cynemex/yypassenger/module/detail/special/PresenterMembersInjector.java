/*
 * Fills the field-injected members of a SpecialDetailPresenter that has already been built. Two
 * base presenter members are handled by BasePresenterMembersInjector helpers, and loginUser is set
 * directly.
 */
package com.cynemex.yypassenger.module.detail.special;

import dagger.MembersInjector;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<SpecialDetailPresenter> {
  private final Provider<OrderFlowManager> apiServiceProvider;

  private final Provider<PassengerRepository> dataManagerProvider;

  private final Provider<SharedPrefs> utilsProvider;

  public PresenterMembersInjector(
      Provider<OrderFlowManager> apiServiceProvider,
      Provider<PassengerRepository> dataManagerProvider,
      Provider<SharedPrefs> utilsProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(SpecialDetailPresenter instance) {
    // Unlike the constructor's asserts, this explicit check also holds when assertions are
    // disabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers themselves, not values, and they run before loginUser is
    // set.
    BasePresenterMembersInjector.injectDataRepository(instance, apiServiceProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, dataManagerProvider);
    // Each injection calls get() again, so loginUser receives whatever SharedPrefs the provider
    // returns at that moment.
    instance.loginUser = utilsProvider.get();
  }

  public static MembersInjector<SpecialDetailPresenter> create(
      Provider<OrderFlowManager> apiServiceProvider,
      Provider<PassengerRepository> dataManagerProvider,
      Provider<SharedPrefs> utilsProvider) {
    return new PresenterMembersInjector(apiServiceProvider, dataManagerProvider, utilsProvider);
  }
}
