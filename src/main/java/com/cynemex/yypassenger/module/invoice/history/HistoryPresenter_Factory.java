package com.cynemex.yypassenger.module.invoice.history;

import a.a.c_2;

import com.cynemex.yypassenger.data.wallet.WalletRepository;

/**
 * Creates presenters from the view and wallet repository, then fills their inherited fields.
 */
public final class HistoryPresenter_Factory implements a.a.b_2 {
  private final a.a_2<HistoryPresenter> presenterInjector;
  private final javax.a.a_2<HistoryContract.HistoryView> viewProvider;
  private final javax.a.a_2<WalletRepository> invoiceRepositoryProvider;

  public HistoryPresenter_Factory(
      a.a_2<HistoryPresenter> presenterInjector,
      javax.a.a_2<HistoryContract.HistoryView> viewProvider,
      javax.a.a_2<WalletRepository> invoiceRepositoryProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert invoiceRepositoryProvider != null;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  public static a.a.b_2<HistoryPresenter> create(
      a.a_2<HistoryPresenter> presenterInjector,
      javax.a.a_2<HistoryContract.HistoryView> viewProvider,
      javax.a.a_2<WalletRepository> invoiceRepositoryProvider) {
    return new HistoryPresenter_Factory(presenterInjector, viewProvider, invoiceRepositoryProvider);
  }

  @Override
  public HistoryPresenter b() {
    // The presenter is constructed first and its fields are filled afterwards, so the constructor
    // cannot use the injected base-class fields.
    return c_2.a(
        presenterInjector,
        new HistoryPresenter(viewProvider.b(), invoiceRepositoryProvider.b()));
  }
}
