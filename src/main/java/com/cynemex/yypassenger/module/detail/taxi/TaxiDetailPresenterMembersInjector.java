/*
 * Fills the field-injected dependencies of TaxiDetailPresenter after construction. The data and
 * user repositories go in through BasePresenterMembersInjector helpers, and the prefs field is set
 * directly.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class TaxiDetailPresenterMembersInjector implements MembersInjector<TaxiDetailPresenter> {
  private final Provider<OrderFlowManager> orderRepositoryProvider;

  private final Provider<PassengerRepository> userRepositoryProvider;

  private final Provider<SharedPrefs> utilsProvider;

  public TaxiDetailPresenterMembersInjector(
      Provider<OrderFlowManager> orderRepositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<SharedPrefs> utilsProvider) {  
    // The asserts only check when assertions are enabled; otherwise a null provider fails later,
    // in injectMembers.
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<TaxiDetailPresenter> create(
      Provider<OrderFlowManager> orderRepositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider,
      Provider<SharedPrefs> utilsProvider) {  
    return new TaxiDetailPresenterMembersInjector(
        orderRepositoryProvider, userRepositoryProvider, utilsProvider);
  }

  @Override
  public void injectMembers(TaxiDetailPresenter instance) {  
    // A null presenter throws NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // orderRepositoryProvider is the one injected as the data repository. Each provider is asked
    // once per injection.
    BasePresenterMembersInjector.injectDataRepository(instance, orderRepositoryProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider);
    instance.prefs = utilsProvider.get();
  }
}
