/*
 * Fills the two repository fields that RechargePresenter takes from its base class, through
 * Dagger's MembersInjector interface. It keeps one provider per repository. On each injectMembers
 * call it hands the already constructed presenter and the matching provider to
 * BasePresenterMembersInjector.
 */
package com.cynemex.yypassenger.module.recharge;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class RechargeMembersInjector implements dagger.MembersInjector<RechargePresenter> {
  private final javax.inject.Provider<OrderFlowManager> payRepositoryProvider;

  private final javax.inject.Provider<PassengerRepository> userRepositoryProvider;

  public RechargeMembersInjector(
    javax.inject.Provider<OrderFlowManager> payRepositoryProvider,
      javax.inject.Provider<PassengerRepository> userRepositoryProvider) {  
    assert payRepositoryProvider != null;
    this.payRepositoryProvider = payRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static dagger.MembersInjector<RechargePresenter> create(
      javax.inject.Provider<OrderFlowManager> payRepositoryProvider,
      javax.inject.Provider<PassengerRepository> userRepositoryProvider) {
    return new RechargeMembersInjector(payRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(RechargePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The OrderFlowManager provider goes to injectDataRepository and the PassengerRepository
    // provider to injectUserRepository. A null instance has already been refused above, before
    // either call.
    BasePresenterMembersInjector.injectDataRepository(instance, payRepositoryProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider);
  }
}
