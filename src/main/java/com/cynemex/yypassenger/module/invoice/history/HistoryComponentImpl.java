/*
 * Wires the invoice history screen from an AppComponent and a HistoryModule. Three factories adapt
 * AppComponent accessors into providers, and HistoryModule_ProvideViewFactory supplies the view.
 * HistoryPresenter_MembersInjector and HistoryPresenter_Factory turn these into a presenter
 * provider, and HistoryFragment_MembersInjector puts the presenter and the user repository into
 * the fragment when inject is called.
 */
package com.cynemex.yypassenger.module.invoice.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

public final class HistoryComponentImpl implements HistoryComponent {
  private javax.inject.Provider<PassengerRepository> apiServiceProvider;

  private javax.inject.Provider<OrderFlowManager> sessionStoreProvider;

  private dagger.MembersInjector<HistoryPresenter> presenterLazy;

  private javax.inject.Provider<HistoryContract.HistoryView> viewProvider;

  private javax.inject.Provider<WalletRepository> invoiceRepositoryProvider;

  private javax.inject.Provider<HistoryPresenter> presenterProvider;

  private dagger.MembersInjector<HistoryFragment> fragmentInjector;

  private HistoryComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step passes earlier fields into a create call, so reordering these assignments would hand
   * a null provider to the later objects.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads builder.appComponent once at creation. Every get() asks the AppComponent again and
    // fails with NullPointerException if it returns null.
    this.apiServiceProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sessionStoreProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterLazy =
        HistoryPresenter_MembersInjector.create(sessionStoreProvider, apiServiceProvider);

    // The view comes from the module, which holds the fragment passed to its constructor.
    this.viewProvider = HistoryModule_ProvideViewFactory.create(builder.historyModule);

    this.invoiceRepositoryProvider =
        new Factory<WalletRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public WalletRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getFlightRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each get() on this provider constructs a fresh HistoryPresenter.
    this.presenterProvider =
        HistoryPresenter_Factory.create(presenterLazy, viewProvider, invoiceRepositoryProvider);

    this.fragmentInjector =
        HistoryFragment_MembersInjector.create(apiServiceProvider, presenterProvider);
  }

  @Override
  public void inject(HistoryFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HistoryModule historyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input; historyModule is checked before
     * appComponent.
     */
    public HistoryComponent build() {
      if (historyModule == null) {
        throw new IllegalStateException(HistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HistoryComponentImpl(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder historyModule(HistoryModule historyModule) {
      this.historyModule = Preconditions.checkNotNull(historyModule);
      return this;
    }
  }
}
