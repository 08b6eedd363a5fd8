/*
 * Makes a new HistoryPresenter on every get(). It constructs one from the current view and wallet
 * repository, then applies the presenter members injector so the inherited BasePresenter fields
 * are set before the instance is returned.
 */
package com.cynemex.yypassenger.module.invoice.history;

import dagger.internal.MembersInjectors;

import com.cynemex.yypassenger.data.wallet.WalletRepository;

public final class HistoryPresenter_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<HistoryPresenter> presenterInjector;
  private final javax.inject.Provider<HistoryContract.HistoryView> viewProvider;
  private final javax.inject.Provider<WalletRepository> invoiceRepositoryProvider;

  public HistoryPresenter_Factory(
      dagger.MembersInjector<HistoryPresenter> presenterInjector,
      javax.inject.Provider<HistoryContract.HistoryView> viewProvider,
      javax.inject.Provider<WalletRepository> invoiceRepositoryProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert invoiceRepositoryProvider != null;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  public static dagger.internal.Factory<HistoryPresenter> create(
      dagger.MembersInjector<HistoryPresenter> presenterInjector,
      javax.inject.Provider<HistoryContract.HistoryView> viewProvider,
      javax.inject.Provider<WalletRepository> invoiceRepositoryProvider) {
    return new HistoryPresenter_Factory(presenterInjector, viewProvider, invoiceRepositoryProvider);
  }

  @Override
  public HistoryPresenter get() {
    // Field injection happens after the constructor returns, so the constructor cannot use the
    // injected base fields. viewProvider is read before invoiceRepositoryProvider, matching the
    // constructor's parameter order.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new HistoryPresenter(viewProvider.get(), invoiceRepositoryProvider.get()));
  }
}
