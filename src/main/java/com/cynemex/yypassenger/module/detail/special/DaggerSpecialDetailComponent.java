/*
 * Builds and wires everything needed to inject a SpecialDetailFragment. The Builder collects an
 * AppComponent and a SpecialDetailModule, initialize turns them into one Provider per dependency,
 * and inject hands the fragment to the final members injector. Repositories come from AppComponent
 * getters wrapped in Factory objects, while the view comes from the module; together they feed
 * PresenterFactory, whose provider feeds the fragment injector. No provider here caches, so every
 * get() calls the AppComponent getter again and every injection builds a new presenter.
 */
package com.cynemex.yypassenger.module.detail.special;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.trip.TripStateManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

import javax.inject.Provider;

public final class DaggerSpecialDetailComponent implements SpecialDetailComponent {
  private Provider<PassengerRepository> dataManagerProvider;

  /**
   * This OrderFlowManager provider is passed both to presenterInjector and to PresenterFactory, so
   * one presenter build calls its get() twice: once for the constructor and once for field
   * injection.
   */
  private Provider<OrderFlowManager> apiServiceProvider;

  private Provider<SharedPrefs> utilsProvider;

  private MembersInjector<SpecialDetailPresenter> presenterInjector;

  private Provider<SpecialDetailContract.View2> viewProvider;

  private Provider<TripStateManager> orderDataProvider;

  private Provider<OrderRepository> tripDataProvider;

  private Provider<FeedbackRepository> couponDataProvider;

  private Provider<LimitRepository> driverDataProvider;

  private Provider<AMapManager> userDataProvider;

  private Provider<AdRepository> configDataProvider;

  private Provider<WalletRepository> appDataProvider;

  /**
   * Yields a new SpecialDetailPresenter on each get(), built by PresenterFactory from the
   * providers above.
   */
  private Provider<SpecialDetailPresenter> presenterProvider;

  private MembersInjector<SpecialDetailFragment> fragmentInjector;

  /**
   * Only Builder.build calls this, after it has checked that both builder fields are set; the
   * assert itself only runs when assertions are enabled.
   */
  private DaggerSpecialDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call stores the provider values it receives at that
   * moment, so a provider assigned after its consumer would be captured as null and fail only on
   * the first injection.
   */
  private void initialize(final Builder builder) {
    this.dataManagerProvider =
        new Factory<PassengerRepository>() {
          // The factory copies builder.appComponent when it is created, so setting another
          // AppComponent on the same Builder later does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            // The null check runs on every get(), not at build time, so an AppComponent getter
            // that returns null only throws NullPointerException once a presenter or fragment is
            // being injected.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiServiceProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.utilsProvider =
        new Factory<SharedPrefs>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPrefs get() {
            return Preconditions.checkNotNull(
                appComponent.getHttpHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The argument order follows PresenterMembersInjector.create: OrderFlowManager,
    // PassengerRepository, then SharedPrefs.
    this.presenterInjector =
        PresenterMembersInjector.create(
            apiServiceProvider, dataManagerProvider, utilsProvider);

    // Each get() reads the module's view again, so a module constructed with a null view fails
    // here at injection time.
    this.viewProvider = ProvideViewFactory.create(builder.module);

    // The remaining factories follow the same pattern, each mapping one AppComponent getter to one
    // provider type.
    this.orderDataProvider =
        new Factory<TripStateManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TripStateManager get() {
            return Preconditions.checkNotNull(
                appComponent.getCouponRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tripDataProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.couponDataProvider =
        new Factory<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FeedbackRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getTripRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.driverDataProvider =
        new Factory<LimitRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LimitRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getMessageRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userDataProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.getCarRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configDataProvider =
        new Factory<AdRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AdRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getLocationRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appDataProvider =
        new Factory<WalletRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public WalletRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getFlightRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // These arguments follow the order of PresenterFactory.create's parameters. The ten provider
    // types are all distinct, so swapping two of them would not compile.
    this.presenterProvider =
        PresenterFactory.create(
            presenterInjector,
            viewProvider,
            orderDataProvider,
            tripDataProvider,
            apiServiceProvider,
            couponDataProvider,
            driverDataProvider,
            userDataProvider,
            configDataProvider,
            appDataProvider);

    // This is assigned last because it consumes presenterProvider.
    this.fragmentInjector =
        SpecialDetailFragmentMembersInjector.create(dataManagerProvider, presenterProvider);
  }

  @Override
  public void inject(SpecialDetailFragment fragment) {
    // Calling inject twice on the same fragment replaces its presenter with a second, newly built
    // instance.
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Each setter rejects null right away with NullPointerException, and build rejects any setter
   * that was never called.
   */
  public static final class Builder {
    private SpecialDetailModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(SpecialDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked first: with neither field set, the IllegalStateException names
     * SpecialDetailModule, not AppComponent.
     */
    public SpecialDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            SpecialDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialDetailComponent(this);
    }
  }
}
