/*
 * Builds the billing fragment's object graph from an AppComponent and a BillingModule, both
 * supplied through the Builder. initialize wraps three AppComponent accessors as providers and
 * feeds two of them into a presenter members injector. It combines that injector with the module's
 * view provider and the third repository provider into a presenter provider. That presenter
 * provider and the user repository provider then go to the fragment injector, which
 * inject(BillingFragment) runs.
 */
package com.cynemex.yypassenger.module.invoice.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

public final class BillingComponentImpl implements BillingInjectTarget {
     private javax.inject.Provider<PassengerRepository> apiServiceProvider;

     private javax.inject.Provider<OrderFlowManager> sessionStoreProvider;

     private dagger.MembersInjector<BillingPresenter> presenterLazy;

     private javax.inject.Provider<BillingContract.View2> viewProvider;

     private javax.inject.Provider<WalletRepository> invoiceRepositoryProvider;

     private javax.inject.Provider<BillingPresenter> presenterProvider;

     private dagger.MembersInjector<BillingFragment> fragmentInjector;

     /**
      * Reached only through Builder.build(), which has already rejected a missing module or
      * AppComponent, so initialize can read both directly.
      */
     private BillingComponentImpl(Builder builder) {
          assert builder != null;
          initialize(builder);
     }

     public static Builder builder() {
          return new Builder();
     }

     /**
      * Assignment order matters, because each create call receives the provider fields as they are
      * at that moment. A field used before it is assigned would be passed as null.
      */
     private void initialize(final Builder builder) {

          // The AppComponent is captured when the factory is created. get() calls the accessor on
          // every request and throws NullPointerException with this message if it returns null.
          this.apiServiceProvider = new Factory<PassengerRepository>() {
               private final AppComponent appComponent = builder.appComponent;

               @Override
               public PassengerRepository get() {
                    return Preconditions.checkNotNull(
                            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
               }
          };

          this.sessionStoreProvider = new Factory<OrderFlowManager>() {
               private final AppComponent appComponent = builder.appComponent;

               @Override
               public OrderFlowManager get() {
                    return Preconditions.checkNotNull(
                            appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
               }
          };

          this.presenterLazy =
              BillingPresenter_MembersInjector.create(sessionStoreProvider, apiServiceProvider);

          this.viewProvider = BillingModule_ProvideViewFactory.create(builder.billingModule);

          this.invoiceRepositoryProvider = new Factory<WalletRepository>() {
               private final AppComponent appComponent = builder.appComponent;

               @Override
               public WalletRepository get() {
                    return Preconditions.checkNotNull(
                            appComponent.getFlightRepository(), "Cannot return null from a non-@Nullable component method");
               }
          };

          // Needs presenterLazy, viewProvider and invoiceRepositoryProvider, so it must come after
          // all three.
          this.presenterProvider =
              BillingPresenter_Factory.create(
                      presenterLazy, viewProvider, invoiceRepositoryProvider);

          this.fragmentInjector =
              BillingFragment_MembersInjector.create(apiServiceProvider, presenterProvider);
     }

     @Override
     public void inject(BillingFragment fragment) {
          fragmentInjector.injectMembers(fragment);
     }

     public static final class Builder {
          private BillingModule billingModule;

          private AppComponent appComponent;

          private Builder() {
          }

          /**
           * billingModule is checked first, so when both inputs are missing the exception names
           * BillingModule.
           */
          public BillingInjectTarget build() {
               if (billingModule == null) {
                    throw new IllegalStateException(BillingModule.class.getCanonicalName() + " must be set");
               }
               if (appComponent == null) {
                    throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
               }
               return new BillingComponentImpl(this);
          }

          /**
           * Null is rejected here by Preconditions.checkNotNull, so build() sees null only for a
           * setter that was never called.
           */
          public Builder appComponent(AppComponent appComponent) {
               this.appComponent = Preconditions.checkNotNull(appComponent);
               return this;
          }

          public Builder billingModule(BillingModule billingModule) {
               this.billingModule = Preconditions.checkNotNull(billingModule);
               return this;
          }
     }
}
