/*
 * Connects a CostDetailFragment to the repositories of an AppComponent and to the view held by a
 * CostDetailModule. The Builder needs both objects before build. The constructor then runs
 * initialize once, which chains providers together. Three factories read repositories from the
 * AppComponent. The presenter's members injector takes two of them. The presenter factory combines
 * that injector with the module's view and the order repository. inject hands the fragment to a
 * members injector, which sets the fragment's user repository and a presenter taken from the
 * presenter provider.
 */
package com.cynemex.yypassenger.module.costdetail;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCostDetailComponent implements CostDetailInjector {
  /**
   * Backed by getUserRepository. Each get asks the AppComponent again, because nothing is cached
   * here.
   */
  private Provider<PassengerRepository> apiServiceProvider;

  /**
   * Backed by getPaymentRepository. It is passed first to the presenter members injector.
   */
  private Provider<OrderFlowManager> userRepositoryProvider;

  private MembersInjector<CostDetailPresenter> presenterMembersInjector;

  private Provider<CostDetailContract.CostDetailView> viewModuleProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<CostDetailPresenter> presenterProvider;

  private MembersInjector<CostDetailFragment> injector;

  private DaggerCostDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the provider field as it stands at that moment,
   * so a provider used later must already be assigned, or a null would be passed in.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiServiceProvider =
        new Factory<PassengerRepository>() {
          // Reads the AppComponent when the factory is created, so later changes to the Builder do
          // not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            // A null from the AppComponent becomes a NullPointerException with this message when
            // get is called, instead of reaching the presenter or the fragment.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector =
        CostDetailPresenter_MembersInjector.create(userRepositoryProvider, apiServiceProvider);

    this.viewModuleProvider = CostDetailModule_ProvideListenerFactory.create(builder.costDetailModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        CostDetailPresenterFactory.create(
            presenterMembersInjector, viewModuleProvider, orderRepositoryProvider);

    this.injector = CostDetailFragment_MembersInjector.create(apiServiceProvider, presenterProvider);
  }

  @Override
  public void inject(CostDetailFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private CostDetailModule costDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run at build time, so a missing module or AppComponent fails here with an
     * IllegalStateException that names the type. It does not fail later during inject.
     */
    public CostDetailInjector build() {
      if (costDetailModule == null) {
        throw new IllegalStateException(CostDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCostDetailComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // The setter rejects null immediately, so the checks in build only catch a setter that was
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder costDetailModule(CostDetailModule costDetailModule) {
      this.costDetailModule = Preconditions.checkNotNull(costDetailModule);
      return this;
    }
  }
}
