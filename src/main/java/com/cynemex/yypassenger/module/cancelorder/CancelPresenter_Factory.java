/*
 * Builds a CancelPresenter by calling its constructor with a view and an order repository from the
 * providers. It then runs the members injector on the new object, so fields inherited from
 * BasePresenter are filled before it is returned. create is the static entry point, and the
 * constructor asserts that all three arguments are non-null.
 */
package com.cynemex.yypassenger.module.cancelorder;

import com.cynemex.yypassenger.data.order2.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CancelPresenter_Factory implements Factory<CancelPresenter> {
  private final MembersInjector<CancelPresenter> membersInjector;
  private final Provider<CancelContract.CancelView> viewProvider;
  private final Provider<OrderRepository> repositoryProvider;

  public CancelPresenter_Factory(
      MembersInjector<CancelPresenter> membersInjector,
      Provider<CancelContract.CancelView> viewProvider,
      Provider<OrderRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelPresenter get() {
    // Constructor injection runs first and member injection second, so injected base fields are
    // set only after the constructor finishes and can't be used inside it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CancelPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<CancelPresenter> create(
      MembersInjector<CancelPresenter> membersInjector,
      Provider<CancelContract.CancelView> viewProvider,
      Provider<OrderRepository> repositoryProvider) {
    return new CancelPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
