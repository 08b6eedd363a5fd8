/*
 * Builds the dependency graph for the home controls screen. The Builder collects an AppComponent
 * and a HomeControlsModule. The constructor wires every provider once, and inject then fills a
 * HomeControlsFragment from them. Most providers are small factories that ask the AppComponent for
 * a shared object on each get() call and reject null. The view comes from the module. The
 * presenter provider is built from the view provider, six AppComponent-backed providers and a
 * presenter members injector. The fragment injector then reads from those same providers.
 */
package com.cynemex.yypassenger.module.home.controls;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.network.NetworkMonitor;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeControlsComponent implements HomeControlsComponent {
  private Provider<PassengerRepository> userRepositoryProvider;

  /**
   * Supplies the OrderFlowManager returned by AppComponent.getPaymentRepository. The presenter
   * members injector, the presenter factory and the fragment injector all share this one provider.
   */
  private Provider<OrderFlowManager> appComponentProvider;

  /**
   * Members injector for the presenter, built from the order-flow and passenger providers and
   * handed on to the presenter factory.
   */
  private MembersInjector<HomeControlsPresenter> presenterProvider;

  private Provider<HomeControlsContract.View2> viewProvider;

  private Provider<FeedbackRepository> accountRepositoryProvider;

  private Provider<NetworkMonitor> locationRepositoryProvider;

  private Provider<AdRepository> orderRepositoryProvider;

  private Provider<CarpoolRepository> adRepositoryProvider;

  /**
   * Provider of the presenter itself. The fragment injector reads its presenter field from here.
   */
  private Provider<HomeControlsPresenter> viewSetProvider;

  private Provider<SharedPrefs> preferencesProvider;

  private MembersInjector<HomeControlsFragment> membersInjector;

  private DaggerHomeControlsComponent(Builder builder) {
    // This only takes effect with assertions enabled. The constructor is private, so Builder.build
    // is its only caller, and build has already checked both inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each create call captures the provider fields as they stand when it
   * runs, so a provider must be assigned before it is passed on. For example, presenterProvider
   * and viewProvider must come before viewSetProvider, and viewSetProvider before membersInjector.
   * Reordering these steps would hand a null provider to the factory.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new Factory<PassengerRepository>() {
          // Each anonymous factory copies the AppComponent reference from the builder when
          // initialize runs and keeps that copy for its whole life.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            // Nothing is cached here, so every get() asks the AppComponent again. If the
            // AppComponent returns null, checkNotNull throws a NullPointerException carrying this
            // message instead of passing null downstream.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appComponentProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterProvider =
        HomePresenterMembersInjector.create(
            appComponentProvider, userRepositoryProvider);

    this.viewProvider = ViewProviderFactory.create(builder.homeControlsModule);

    this.accountRepositoryProvider =
        new Factory<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FeedbackRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getTripRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationRepositoryProvider =
        new Factory<NetworkMonitor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NetworkMonitor get() {
            return Preconditions.checkNotNull(
                appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepositoryProvider =
        new Factory<AdRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AdRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.adRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getSettingRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewSetProvider =
        HomePresenterFactory.create(
            presenterProvider,
            viewProvider,
            appComponentProvider,
            userRepositoryProvider,
            accountRepositoryProvider,
            locationRepositoryProvider,
            orderRepositoryProvider,
            adRepositoryProvider);

    this.preferencesProvider =
        new Factory<SharedPrefs>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPrefs get() {
            return Preconditions.checkNotNull(
                appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.membersInjector =
        HomeControlsFragmentMembersInjector.create(
            userRepositoryProvider,
            viewSetProvider,
            preferencesProvider,
            orderRepositoryProvider,
            appComponentProvider);
  }

  @Override
  public void inject(HomeControlsFragment fragment) {
    // Each call reads every provider afresh, so the fragment receives whatever those providers
    // return at that moment.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeControlsModule homeControlsModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with a NullPointerException, not later at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder homeControlsModule(HomeControlsModule homeControlsModule) {
      this.homeControlsModule = Preconditions.checkNotNull(homeControlsModule);
      return this;
    }

    /**
     * The module is checked first, so when neither input was set, the reported error names
     * HomeControlsModule.
     */
    public HomeControlsComponent build() {
      if (homeControlsModule == null) {
        throw new IllegalStateException(HomeControlsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeControlsComponent(this);
    }
  }
}
