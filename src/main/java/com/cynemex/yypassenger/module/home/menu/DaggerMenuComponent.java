/*
 * Builds the menu screen's dependency graph. A Builder collects the app-level AppComponent and the
 * MenuModule, initialize creates one provider per dependency, and injectMembers hands the fragment
 * to the injector assembled from them. Repository providers call an AppComponent getter on every
 * get and reject null results. The view provider reads the MenuModule, and the presenter provider
 * combines all of them. Order inside initialize matters because later providers capture earlier
 * fields, so each field must be assigned before anything that wraps it is created.
 */
package com.cynemex.yypassenger.module.home.menu;

import dagger.internal.Preconditions;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

public final class DaggerMenuComponent implements MenuComponent {
  private javax.inject.Provider<PassengerRepository> userRepositoryProvider;

  private javax.inject.Provider<OrderFlowManager> configRepositoryProvider;

  private dagger.MembersInjector<MenuPresenter> presenterFactory;

  private javax.inject.Provider<MenuContract.View2> viewFactory;

  private javax.inject.Provider<MenuPresenter> menuPresenterProvider;

  private javax.inject.Provider<FeedbackRepository> routeRepositoryProvider;

  private javax.inject.Provider<AdRepository> couponRepositoryProvider;

  private javax.inject.Provider<WalletRepository> walletRepositoryProvider;

  private javax.inject.Provider<AMapManager> inviteRepositoryProvider;

  private dagger.MembersInjector<MenuFragment> injector;

  /**
   * Only Builder.build calls this, after checking both inputs; the assert catches a null builder
   * only when assertions are enabled.
   */
  private DaggerMenuComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each anonymous Factory copies builder.appComponent into its own field when created, so later
   * builder changes do not reach it, and it calls the getter again on every get instead of
   * caching.
   */
  private void initialize(final Builder builder) {  
    this.userRepositoryProvider =
        new dagger.internal.Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {  
            // checkNotNull throws NullPointerException with this message if the getter returns
            // null, so a misconfigured AppComponent fails at the first get.
            return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configRepositoryProvider =
        new dagger.internal.Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {  
            return Preconditions.checkNotNull(appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both providers passed here are already assigned; creating this before them would capture
    // null fields.
    this.presenterFactory = HomeMenuMembersInjector.create(configRepositoryProvider, userRepositoryProvider);

    // The view is whatever the MenuModule holds, which MenuFragment.onAttach sets to the fragment
    // itself.
    this.viewFactory = MenuModule_ProvideViewFactory.create(builder.menuModule);

    this.routeRepositoryProvider =
        new dagger.internal.Factory<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FeedbackRepository get() {  
            return Preconditions.checkNotNull(appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.couponRepositoryProvider =
        new dagger.internal.Factory<AdRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AdRepository get() {  
            return Preconditions.checkNotNull(appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.walletRepositoryProvider =
        new dagger.internal.Factory<WalletRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public WalletRepository get() {  
            return Preconditions.checkNotNull(appComponent.getFlightRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.inviteRepositoryProvider =
        new dagger.internal.Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {  
            return Preconditions.checkNotNull(appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built after every other provider because it takes all eight of them; its result becomes the
    // fragment's presenter field.
    this.menuPresenterProvider =
        HomeMenuFactory.create(
            presenterFactory,
            viewFactory,
            userRepositoryProvider,
            configRepositoryProvider,
            routeRepositoryProvider,
            couponRepositoryProvider,
            walletRepositoryProvider,
            inviteRepositoryProvider);

    this.injector =
        MenuFragmentMembersInjector.create(userRepositoryProvider, menuPresenterProvider);
  }

  /**
   * A null fragment is rejected by the injector with a NullPointerException.
   */
  @Override
  public void injectMembers(MenuFragment fragment) {  
    injector.injectMembers(fragment);
  }

  /**
   * Setters reject null at once, and build rejects any input never set, so the component is never
   * created half-configured.
   */
  public static final class Builder {
    private MenuModule menuModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder menuModule(MenuModule menuModule) {  
      this.menuModule = Preconditions.checkNotNull(menuModule);
      return this;
    }

    /**
     * menuModule is checked first, so when both are missing the message names MenuModule.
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
