/*
 * Sets the base-class fields of a FeedbackPresenter after it is built.
 * BasePresenterMembersInjector injects the data repository from the OrderFlowManager provider and
 * the user repository from the PassengerRepository provider. A null presenter raises
 * NullPointerException. The component passes the providers in the order OrderFlowManager, then
 * PassengerRepository, which matches the parameters of create.
 */
package com.cynemex.yypassenger.module.custom.feedback;

import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<FeedbackPresenter> {
  private final Provider<OrderFlowManager> repositoryProvider;

  private final Provider<PassengerRepository> userRepositoryProvider;

  public PresenterMembersInjector(
      Provider<OrderFlowManager> repositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(
      Provider<OrderFlowManager> repositoryProvider,
      Provider<PassengerRepository> userRepositoryProvider) {  
    return new PresenterMembersInjector(repositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterMembersInjector.injectDataRepository(instance, repositoryProvider);
    BasePresenterMembersInjector.injectUserRepository(instance, userRepositoryProvider);
  }
}
