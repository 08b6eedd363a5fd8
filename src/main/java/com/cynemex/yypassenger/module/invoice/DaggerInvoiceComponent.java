/*
 * Builds the object graph for the invoice screen. The Builder collects an AppComponent and an
 * InvoiceModule, and build() refuses to continue if either is missing. initialize then wires the
 * providers in dependency order. The repositories come from AppComponent getters, wrapped in
 * Factory objects that reject null, and the view comes from the module. inject(fragment) fills in
 * the fragment's repository and a new presenter. That presenter receives the view and a
 * WalletRepository, and two more repositories are injected into it. None of these providers
 * caches, so every get() asks its source again.
 */
package com.cynemex.yypassenger.module.invoice;

import javax.inject.Provider;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerInvoiceComponent implements InvoiceComponent {
  private Provider<PassengerRepository> walletRepoProvider;

  private Provider<OrderFlowManager> tripRepoProvider;

  private MembersInjector<InvoicePresenter> presenterInjector;

  private Provider<InvoiceContract.View2> viewProvider;

  private Provider<WalletRepository> apiRepoProvider;

  private Provider<InvoicePresenter> presenterProvider;

  private MembersInjector<InvoiceFragment> fragmentInjector;

  /**
   * The assert only runs when assertions are enabled. initialize relies on both builder fields
   * being set, which build() has already checked.
   */
  private DaggerInvoiceComponent(Builder builder) {  assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
  
    this.walletRepoProvider =
        new Factory<PassengerRepository>() {
          // The appComponent is captured when the factory is created, so calling the Builder's
          // setters later does not change this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            // Each get() asks the AppComponent again and throws NullPointerException with this
            // message if the getter returns null.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.tripRepoProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
  
    // Order matters because create() takes the current field values. presenterInjector must exist
    // before presenterProvider, and presenterProvider before fragmentInjector, or null would be
    // passed in.
    this.presenterInjector =
        InvoicePresenterMembersInjector.create(tripRepoProvider, walletRepoProvider);
  
    this.viewProvider = InvoiceViewProvider.create(builder.viewModule);
  
    this.apiRepoProvider =
        new Factory<WalletRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public WalletRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getFlightRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
  
    // Each get() builds a new InvoicePresenter, so every inject call gives the fragment a fresh
    // presenter.
    this.presenterProvider =
        InvoicePresenterProvider.create(
            presenterInjector, viewProvider, apiRepoProvider);
  
    this.fragmentInjector =
        InvoiceFragmentMembersInjector.create(walletRepoProvider, presenterProvider);
  }

  @Override
  public void inject(InvoiceFragment fragment) {
    // Sets the fragment's user repository and presenter, and throws NullPointerException for a
    // null fragment.
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null at once. build() rejects either value left unset and names the
   * missing type in the message.
   */
  public static final class Builder {
    private InvoiceModule viewModule;

    private AppComponent appComponent;

    private Builder() {
    }
  
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  
    public Builder module(InvoiceModule module) {
      this.viewModule = Preconditions.checkNotNull(module);
      return this;
    }
  
    /**
     * viewModule is checked first, so when neither value is set the message names InvoiceModule.
     */
    public InvoiceComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(InvoiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceComponent(this);
    }
  }
}
