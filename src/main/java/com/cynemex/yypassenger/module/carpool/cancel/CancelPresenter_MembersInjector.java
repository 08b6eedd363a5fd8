/*
 * Fills the BasePresenter fields of a CancelPresenter. orderRepositoryProvider, typed for
 * OrderFlowManager, goes to injectDataRepository, and userRepositoryProvider, typed for
 * PassengerRepository, goes to injectUserRepository.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CancelPresenter_MembersInjector implements MembersInjector<CancelPresenter> {
  private final Provider<OrderFlowManager> orderRepositoryProvider;

  private final Provider<PassengerRepository> userRepositoryProvider;

  public CancelPresenter_MembersInjector(
      Provider<OrderFlowManager> orderRepositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider) {
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<CancelPresenter> create(
      Provider<OrderFlowManager> orderRepositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider) {
    return new CancelPresenter_MembersInjector(orderRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(CancelPresenter instance) {
    // A null instance throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectDataRepository(instance, orderRepositoryProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider);
  }
}
