/*
 * Builds the dependency graph for the taxi detail screen. A Builder collects a TaxiDetailModule
 * and an AppComponent, and initialize wires the providers that inject uses to fill a
 * TaxiDetailFragment. Most providers are anonymous factories that ask the AppComponent for a
 * dependency on every get, cache nothing, and reject a null result. These providers feed
 * TaxiDetailPresenterMembersInjector and TaxiDetailPresenterFactory. The resulting presenter
 * provider, together with the user repository provider, then feeds the fragment injector. Each
 * provider is assigned before it is handed to a later create call.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.trip.TripStateManager;

public final class DaggerTaxiDetailComponent implements TaxiDetailComponent {
  /**
   * Hands out the View2 stored in the module passed to the builder.
   */
  private Provider<TaxiDetailContract.View2> viewProvider;

  private Provider<PassengerRepository> userRepositoryProvider;

  private Provider<AMapManager> costRepositoryProvider;

  private Provider<FeedbackRepository> couponRepositoryProvider;

  private Provider<SharedPrefs> utilsProvider;

  private Provider<LimitRepository> settingRepositoryProvider;

  private Provider<AdRepository> adRepositoryProvider;

  private Provider<TripStateManager> tripRepositoryProvider;

  private Provider<OrderRepository> payRepositoryProvider;

  private Provider<OrderFlowManager> orderRepositoryProvider;

  private Provider<com.cynemex.yypassenger.module.detail.taxi.TaxiDetailPresenter> presenterFactoryProvider;

  /**
   * This is a MembersInjector, not a Provider: it fills fields of each presenter after the factory
   * has constructed it.
   */
  private MembersInjector<com.cynemex.yypassenger.module.detail.taxi.TaxiDetailPresenter> presenterProvider;

  private MembersInjector<com.cynemex.yypassenger.module.detail.taxi.TaxiDetailFragment> fragmentInjector;

  private DaggerTaxiDetailComponent(Builder builder) {  
    // The assert only checks when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: every provider passed to a create call below must already be assigned, or
   * the callee stores null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.userRepositoryProvider = new Factory<PassengerRepository>() {  
      // Copied when the factory object is created, so the factory keeps this component even if the
      // builder changes afterwards.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengerRepository get() {  
        // checkNotNull throws NullPointerException with this message if the component method
        // returns null, on every get.
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Filled from getPaymentRepository. This one provider goes both to the presenter members
    // injector and to the presenter constructor, so each presenter asks it twice.
    this.orderRepositoryProvider = new Factory<OrderFlowManager>() {  
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderFlowManager get() {  
        return Preconditions.checkNotNull(
            appComponent.getPaymentRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.utilsProvider = new Factory<SharedPrefs>() {  
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SharedPrefs get() {  
        return Preconditions.checkNotNull(
            appComponent.getHttpHelper(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs orderRepositoryProvider, userRepositoryProvider and utilsProvider assigned above.
    this.presenterProvider =
        TaxiDetailPresenterMembersInjector.create(
            orderRepositoryProvider, userRepositoryProvider, utilsProvider);

    // The view is read from the module each time get runs, not captured here.
    this.viewProvider = TaxiDetailModule_ProvideViewFactory.create(builder.taxiDetailModule);

    // Each factory below pairs one AppComponent getter with the provider type it returns; for
    // example, getCouponRepository fills the TripStateManager provider. Keep these pairings as
    // written.
    this.tripRepositoryProvider = new Factory<TripStateManager>() {  
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TripStateManager get() {  
        return Preconditions.checkNotNull(
            appComponent.getCouponRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.payRepositoryProvider = new Factory<OrderRepository>() {  
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {  
        return Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.couponRepositoryProvider = new Factory<FeedbackRepository>() {  
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FeedbackRepository get() {  
        return Preconditions.checkNotNull(
            appComponent.getTripRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.settingRepositoryProvider = new Factory<LimitRepository>() {  
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LimitRepository get() {  
        return Preconditions.checkNotNull(
            appComponent.getMessageRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.costRepositoryProvider = new Factory<AMapManager>() {  
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AMapManager get() {  
        return Preconditions.checkNotNull(
            appComponent.getCarRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.adRepositoryProvider = new Factory<AdRepository>() {  
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AdRepository get() {  
        return Preconditions.checkNotNull(
            appComponent.getLocationRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Set only after every provider it takes has been assigned. Each get on it builds a new
    // presenter.
    this.presenterFactoryProvider =
        TaxiDetailPresenterFactory.create(
            presenterProvider,
            viewProvider,
            tripRepositoryProvider,
            payRepositoryProvider,
            orderRepositoryProvider,
            couponRepositoryProvider,
            settingRepositoryProvider,
            costRepositoryProvider,
            adRepositoryProvider);
    // Shares the user repository provider with the presenter injector, so both read
    // getUserRepository at injection time.
    this.fragmentInjector =
        TaxiDetailFragmentMembersInjector.create(userRepositoryProvider, presenterFactoryProvider);
  }

  @Override
  public void inject(TaxiDetailFragment fragment) {  
    // Each call asks presenterFactoryProvider for a presenter, so injecting the same fragment
    // twice gives it a fresh presenter each time.
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Both parts are required. The setters reject null at once, and build reports whichever part is
   * still unset.
   */
  public static final class Builder {  
    private TaxiDetailModule taxiDetailModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    public Builder appComponent(AppComponent appComponent) {  
      // checkNotNull throws NullPointerException here, so a null never reaches build's checks.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder taxiDetailModule(TaxiDetailModule taxiDetailModule) {  
      this.taxiDetailModule = Preconditions.checkNotNull(taxiDetailModule);
      return this;
    }

    public TaxiDetailComponent build() {  
      // The module is checked first, so with neither part set the error names TaxiDetailModule.
      if (taxiDetailModule == null) {
        throw new IllegalStateException(
            TaxiDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaxiDetailComponent(this);
    }
  }
}
