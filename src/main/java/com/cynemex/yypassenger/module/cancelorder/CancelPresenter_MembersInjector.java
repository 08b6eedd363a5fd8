/*
 * Fills the injected fields CancelPresenter inherits from BasePresenter through
 * BasePresenterMembersInjector. The OrderFlowManager provider goes to injectDataRepository and the
 * PassengerRepository provider to injectUserRepository. CancelPresenter declares no injected
 * fields of its own, so only these two are set.
 */
package com.cynemex.yypassenger.module.cancelorder;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelPresenter_MembersInjector implements MembersInjector<CancelPresenter> {
  private final Provider<OrderFlowManager> requestProvider;
  private final Provider<PassengerRepository> repositoryProvider;

  public CancelPresenter_MembersInjector(
      Provider<OrderFlowManager> requestProvider,
      Provider<PassengerRepository> repositoryProvider) {
    assert requestProvider != null;
    this.requestProvider = requestProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CancelPresenter> create(
      Provider<OrderFlowManager> requestProvider,
      Provider<PassengerRepository> repositoryProvider) {
    return new CancelPresenter_MembersInjector(requestProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CancelPresenter instance) {
    // Null is rejected before either base-class field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectDataRepository(instance, requestProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, repositoryProvider);
  }
}
