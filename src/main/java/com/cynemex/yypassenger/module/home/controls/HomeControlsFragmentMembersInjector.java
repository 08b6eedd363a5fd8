/*
 * Fills a HomeControlsFragment's injected fields from five providers fixed at construction. The
 * passenger repository goes through AuthBaseFragmentMembersInjector to reach the inherited field.
 * The presenter, shared preferences, ad repository and order flow manager are read with get() at
 * injection time and assigned directly. Each injectMembers call asks the providers again, so
 * whether the fragment gets new or shared instances depends on them.
 */
package com.cynemex.yypassenger.module.home.controls;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeControlsFragmentMembersInjector implements MembersInjector<HomeControlsFragment> {
  private final Provider<PassengerRepository> accountRepositoryProvider;

  private final Provider<HomeControlsPresenter> presenterProvider;

  private final Provider<SharedPrefs> preferencesProvider;

  private final Provider<AdRepository> orderRepositoryProvider;

  private final Provider<OrderFlowManager> orderStatusRepositoryProvider;

  public HomeControlsFragmentMembersInjector(
      Provider<PassengerRepository> accountRepositoryProvider,
      Provider<HomeControlsPresenter> presenterProvider,
      Provider<SharedPrefs> preferencesProvider,
      Provider<AdRepository> orderRepositoryProvider,
      Provider<OrderFlowManager> orderStatusRepositoryProvider) {
    // These checks only take effect when assertions are enabled.
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert orderStatusRepositoryProvider != null;
    this.orderStatusRepositoryProvider = orderStatusRepositoryProvider;
  }

  /**
   * Static factory used by DaggerHomeControlsComponent. The parameters are in the same order as
   * the constructor's.
   */
  public static MembersInjector<HomeControlsFragment> create(
      Provider<PassengerRepository> accountRepositoryProvider,
      Provider<HomeControlsPresenter> presenterProvider,
      Provider<SharedPrefs> preferencesProvider,
      Provider<AdRepository> orderRepositoryProvider,
      Provider<OrderFlowManager> orderStatusRepositoryProvider) {
    return new HomeControlsFragmentMembersInjector(
        accountRepositoryProvider,
        presenterProvider,
        preferencesProvider,
        orderRepositoryProvider,
        orderStatusRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeControlsFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, then the fragment's own fields follow.
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, accountRepositoryProvider);
    instance.presenter = presenterProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.orderRepository = orderRepositoryProvider.get();
    instance.orderStatusRepository = orderStatusRepositoryProvider.get();
  }
}
