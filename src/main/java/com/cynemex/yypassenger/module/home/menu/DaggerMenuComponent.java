package com.cynemex.yypassenger.module.home.menu;

import a.a.d;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

/**
 * Builds the menu presenter and injects it, together with the user repository, into MenuFragment.
 * The provider field names do not match their types: each wraps a different AppComponent getter.
 */
public final class DaggerMenuComponent implements MenuComponent {
  private javax.a.a_2<PassengerRepository> userRepositoryProvider;

  private javax.a.a_2<OrderFlowManager> configRepositoryProvider;

  private a.a_2<MenuPresenter> presenterFactory;

  private javax.a.a_2<MenuContract.View2> viewFactory;

  private javax.a.a_2<MenuPresenter> menuPresenterProvider;

  private javax.a.a_2<FeedbackRepository> routeRepositoryProvider;

  private javax.a.a_2<AdRepository> couponRepositoryProvider;

  private javax.a.a_2<WalletRepository> walletRepositoryProvider;

  private javax.a.a_2<AMapManager> inviteRepositoryProvider;

  private a.a_2<MenuFragment> injector;

  private DaggerMenuComponent(Builder builder) {  
    // The assert only runs when assertions are enabled. build() has already checked both inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.userRepositoryProvider =
        new a.a.b_2<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository b() {  
            // A null from the app component fails here, when the dependency is requested, not when
            // the component is built.
            return d.a(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configRepositoryProvider =
        new a.a.b_2<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager b() {  
            return d.a(appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Members injection for the presenter receives the OrderFlowManager and PassengerRepository
    // providers.
    this.presenterFactory = MenuPresenterMembersInjector.create(configRepositoryProvider, userRepositoryProvider);

    this.viewFactory = MenuModule_ProvideViewFactory.create(builder.menuModule);

    this.routeRepositoryProvider =
        new a.a.b_2<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FeedbackRepository b() {  
            return d.a(appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.couponRepositoryProvider =
        new a.a.b_2<AdRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AdRepository b() {  
            return d.a(appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.walletRepositoryProvider =
        new a.a.b_2<WalletRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public WalletRepository b() {  
            return d.a(appComponent.getFlightRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.inviteRepositoryProvider =
        new a.a.b_2<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager b() {  
            return d.a(appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter takes the view from MenuModule plus six providers. Their order must match
    // MenuPresenter's constructor arguments.
    this.menuPresenterProvider =
        MenuPresenterFactory.create(
            presenterFactory,
            viewFactory,
            userRepositoryProvider,
            configRepositoryProvider,
            routeRepositoryProvider,
            couponRepositoryProvider,
            walletRepositoryProvider,
            inviteRepositoryProvider);

    // The fragment injector receives the same user provider, so the fragment's superclass and the
    // presenter share one source.
    this.injector =
        MenuFragmentMembersInjector.create(userRepositoryProvider, menuPresenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment fragment) {  
    injector.a(fragment);
  }

  public static final class Builder {
    private MenuModule menuModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = d.a(appComponent);
      return this;
    }

    public Builder menuModule(MenuModule menuModule) {  
      this.menuModule = d.a(menuModule);
      return this;
    }

    /**
     * Both the module and the app component are required. A missing one fails here with its class
     * name in the message.
     */
    public MenuComponent build() {  
      if (menuModule == null) {
        throw new IllegalStateException(MenuModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMenuComponent(this);
    }
  }
}
