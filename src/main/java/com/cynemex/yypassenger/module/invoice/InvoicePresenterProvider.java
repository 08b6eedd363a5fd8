/*
 * Creates an InvoicePresenter on each get(). It asks viewProvider and repositoryProvider for the
 * constructor arguments, then runs the members injector on the new instance to set the inherited
 * repositories. Nothing is cached, so every caller gets its own presenter.
 */
package com.cynemex.yypassenger.module.invoice;

import javax.inject.Provider;

import com.cynemex.yypassenger.data.wallet.WalletRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvoicePresenterProvider implements Factory<InvoicePresenter> {
  private final MembersInjector<InvoicePresenter> injector;

  private final Provider<InvoiceContract.View2> viewProvider;
  private final Provider<WalletRepository> 
      repositoryProvider;

  public InvoicePresenterProvider(MembersInjector<InvoicePresenter> injector,
      Provider<InvoiceContract.View2> viewProvider, Provider<WalletRepository> repositoryProvider) {
    assert injector != null;
    this.injector = injector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InvoicePresenter get() {
    // The constructor runs first and field injection second, so the constructor cannot use the
    // injected repositories. MembersInjectors.injectMembers returns the same instance after
    // injecting into it.
    return MembersInjectors.injectMembers(
        injector, new InvoicePresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<InvoicePresenter> create(
      MembersInjector<InvoicePresenter> injector,
      Provider<InvoiceContract.View2> viewProvider,
      Provider<WalletRepository> repositoryProvider) {
    return new InvoicePresenterProvider(injector, viewProvider, repositoryProvider);
  }
}
