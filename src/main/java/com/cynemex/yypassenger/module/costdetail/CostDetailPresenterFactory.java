/*
 * Creates CostDetailPresenter for injection. Each get takes a view and an order repository from
 * the providers and constructs the presenter. It then runs the members injector on it, so its
 * base-presenter fields are set before it is returned. The null checks on the providers are
 * asserts, active only with assertions enabled.
 */
package com.cynemex.yypassenger.module.costdetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.cynemex.yypassenger.data.order2.OrderRepository;

import javax.inject.Provider;

public final class CostDetailPresenterFactory implements Factory<CostDetailPresenter> {
  private final MembersInjector<CostDetailPresenter> membersInjector;
  private final Provider<CostDetailContract.CostDetailView> viewProvider;
  private final Provider<OrderRepository> repositoryProvider;

  public CostDetailPresenterFactory(
      MembersInjector<CostDetailPresenter> membersInjector,
      Provider<CostDetailContract.CostDetailView> viewProvider,
      Provider<OrderRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<CostDetailPresenter> create(
      MembersInjector<CostDetailPresenter> membersInjector,
      Provider<CostDetailContract.CostDetailView> viewProvider,
      Provider<OrderRepository> repositoryProvider) {
    return new CostDetailPresenterFactory(membersInjector, viewProvider, repositoryProvider);
  }

  @Override
  public CostDetailPresenter get() {
    return createPresenter();
  }

  public CostDetailPresenter createPresenter() {
    // injectMembers returns the same presenter it was given, after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector, new CostDetailPresenter(viewProvider.get(), repositoryProvider.get()));
  }
}
