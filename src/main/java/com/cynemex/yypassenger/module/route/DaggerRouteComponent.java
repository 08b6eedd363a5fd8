/*
 * Builds the objects that are injected into a RouteFragment. The Builder collects an AppComponent
 * and a RouteModule, and build() checks that both are set. initialize() turns them into providers:
 * three read repositories from the AppComponent, one reads the view from the module, a presenter
 * factory combines these, and the fragment injector comes last. inject() then runs that injector,
 * which gives the fragment its user repository and a presenter.
 */
package com.cynemex.yypassenger.module.route;

import dagger.internal.Preconditions;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class DaggerRouteComponent implements RouteComponent {
  private javax.inject.Provider<PassengerRepository> userRepositoryProvider;

  private javax.inject.Provider<OrderFlowManager> payRepositoryProvider;

  private dagger.MembersInjector<RoutePresenter> presenterMembersInjector;

  private javax.inject.Provider<RouteContract.View2> viewProvider;

  private javax.inject.Provider<OrderRepository> routeRepositoryProvider;

  private javax.inject.Provider<RoutePresenter> presenterProvider;

  private dagger.MembersInjector<RouteFragment> fragmentMembersInjector;

  private DaggerRouteComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider or injector is created only after the ones passed to it, so
   * presenterProvider needs presenterMembersInjector, viewProvider and routeRepositoryProvider to
   * be assigned first.
   */
  private void initialize(final Builder builder) {  
    // Each repository factory keeps the AppComponent reference and asks it again on every get(). A
    // null result fails in checkNotNull here instead of reaching the presenter.
    this.userRepositoryProvider = new dagger.internal.Factory<PassengerRepository>(){
      private final AppComponent appComponent = builder.appComponent;

      public PassengerRepository a() {
        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public PassengerRepository get() {
        return a();
      }
    };
    this.payRepositoryProvider = new dagger.internal.Factory<OrderFlowManager>(){
      private final AppComponent appComponent = builder.appComponent;

      public OrderFlowManager a() {
        return Preconditions.checkNotNull(appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public OrderFlowManager get() {
        return a();
      }
    };
    this.presenterMembersInjector = RoutePresenter_MembersInjector.create(payRepositoryProvider, userRepositoryProvider);
    this.viewProvider = RouteModule_ProvideViewFactory.create(builder.routeModule);
    this.routeRepositoryProvider = new dagger.internal.Factory<OrderRepository>(){
      private final AppComponent appComponent = builder.appComponent;

      public OrderRepository a() {
        return Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
      }

      @Override
      public OrderRepository get() {
        return a();
      }
    };
    // presenterProvider caches nothing, so each get() builds a new RoutePresenter from the current
    // view and order repository and then fills its base-class repositories.
    this.presenterProvider = RoutePresenter_Factory.create(presenterMembersInjector, viewProvider, routeRepositoryProvider);
    this.fragmentMembersInjector = RouteFragmentMembersInjector.create(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void inject(RouteFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RouteModule routeModule;

    private AppComponent appComponent;

    private Builder() {
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder routeModule(RouteModule routeModule) {
      this.routeModule = Preconditions.checkNotNull(routeModule);
      return this;
    }

    /**
     * Both parts must be supplied. The setters already reject null, so these checks only catch a
     * setter that was never called.
     */
    public RouteComponent build() {
      if (routeModule == null) {
        throw new IllegalStateException(RouteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRouteComponent(this);
    }
  }
}
