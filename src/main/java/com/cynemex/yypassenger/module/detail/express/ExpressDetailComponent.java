/*
 * Builds the dependency graph for the express trip detail screen: a Builder collects an
 * AppComponent and an ExpressDetailModule, the constructor wires the providers, and injectFragment
 * fills an ExpressDetailFragment. Each app-level dependency is an anonymous Factory that asks the
 * AppComponent again on every get(). The presenter provider builds a new ExpressDetailPresenter
 * per call, first through its constructor and then through member injection with the
 * OrderFlowManager, PassengerRepository and SharedPrefs providers. The fragment injector then
 * gives the fragment the PassengerRepository provider and one presenter taken from that provider.
 */
package com.cynemex.yypassenger.module.detail.express;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.trip.TripStateManager;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

public final class ExpressDetailComponent implements ExpressDetailFragmentInjector {
  /**
   * Assigned last in initialize because it needs presenterProvider, which in turn needs nearly
   * every other field.
   */
  private dagger.MembersInjector<ExpressDetailFragment> fragmentInjector;

  /**
   * These fields hold providers rather than instances, and none of them caches, so each get()
   * reaches back into the AppComponent.
   */
  private javax.inject.Provider<PassengerRepository> userRepository;

  /**
   * Feeds both the presenter's member injector and the presenter's constructor, so a single
   * presenter build calls getPaymentRepository() twice.
   */
  private javax.inject.Provider<OrderFlowManager> tripRepository;

  private javax.inject.Provider<SharedPrefs> commonUtils;

  private dagger.MembersInjector<ExpressDetailPresenter> presenter;

  private javax.inject.Provider<ExpressDetailContract.View2> viewProvider;

  private javax.inject.Provider<TripStateManager> walletRepository;

  private javax.inject.Provider<OrderRepository> couponRepository;

  private javax.inject.Provider<FeedbackRepository> driverRepository;

  private javax.inject.Provider<LimitRepository> payRepository;

  private javax.inject.Provider<AMapManager> messageRepository;

  private javax.inject.Provider<AdRepository> settingsRepository;

  private javax.inject.Provider<WalletRepository> orderDetailRepository;

  private javax.inject.Provider<ExpressDetailPresenter> presenterProvider;

  /**
   * Only Builder.build() calls this, after it has checked both inputs, so initialize can read them
   * without its own null checks.
   */
  private ExpressDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters because each create() call receives the field values current
   * at that moment. A provider used as an argument must be assigned above its user. If
   * presenterProvider were moved above its inputs it would receive null providers, and the
   * factory's asserts would catch that only when assertions are enabled.
   */
  private void initialize(final Builder builder) {
    this.userRepository = new Factory<PassengerRepository>() {
      // Copied when the anonymous factory is created, so calling a Builder setter after build()
      // does not reach this provider.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepository get() {
        // Runs on every get(); a null from the AppComponent becomes a NullPointerException with
        // this message instead of a null dependency.
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tripRepository = new Factory<OrderFlowManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderFlowManager get() {
        return Preconditions.checkNotNull(
            appComponent.getPaymentRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.commonUtils = new Factory<SharedPrefs>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SharedPrefs get() {
        return Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Needs tripRepository, userRepository and commonUtils to be assigned already; in that order
    // they fill the injector's OrderFlowManager, PassengerRepository and SharedPrefs parameters.
    this.presenter =
        ExpressDetailPresenter_MembersInjector.create(
            tripRepository, userRepository, commonUtils);
    // The view comes from the module and is fixed at build time; a module holding a null view
    // fails only when a presenter is first requested.
    this.viewProvider = ExpressDetailModule_ProvideViewFactory.create(builder.module);
    this.walletRepository = new Factory<TripStateManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TripStateManager get() {
        return Preconditions.checkNotNull(
            appComponent.getCouponRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.couponRepository = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.driverRepository = new Factory<FeedbackRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FeedbackRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getTripRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.payRepository = new Factory<LimitRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LimitRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getMessageRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.messageRepository = new Factory<AMapManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AMapManager get() {
        return Preconditions.checkNotNull(
            appComponent.getCarRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.settingsRepository = new Factory<AdRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AdRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getLocationRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderDetailRepository = new Factory<WalletRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public WalletRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getFlightRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Arguments bind by position and type, not by field name: walletRepository (TripStateManager)
    // fills the factory's orderRepository parameter, couponRepository (OrderRepository) fills its
    // tripRepository parameter, and so on. All types differ, so swapping two arguments does not
    // compile.
    this.presenterProvider =
        ExpressDetailPresenterFactory.create(
            presenter,
            viewProvider,
            walletRepository,
            couponRepository,
            tripRepository,
            driverRepository,
            payRepository,
            messageRepository,
            settingsRepository,
            orderDetailRepository);
    // presenterProvider is a plain Factory, so every injectFragment call creates a fresh
    // presenter.
    this.fragmentInjector =
        ExpressDetailFragment_MembersInjector.create(userRepository, presenterProvider);
  }

  @Override
  public void injectFragment(ExpressDetailFragment fragment) {
    // Calling this twice on one fragment replaces its presenter with a newly built one.
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Both setters must be called before build(); each rejects null at once with a
   * NullPointerException from Preconditions.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ExpressDetailModule module;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(ExpressDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked first, so when both inputs are missing the message names
     * ExpressDetailModule. build() can be called more than once, and each call gives a separate
     * component.
     */
    public ExpressDetailFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(ExpressDetailModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ExpressDetailComponent(this);
    }
  }
}
