/*
 * Wires the carpool detail screen. The Builder collects an AppComponent and a CarpoolDetailModule,
 * the constructor runs initialize once to build a provider graph, and injectFragment uses the
 * fragment injector at the top of that graph. App-level objects are fetched from the AppComponent
 * inside small Factory wrappers, so none is resolved until a fragment is injected. Each provider
 * is built before any factory or injector that captures it.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.trip.TripStateManager;

import javax.inject.Provider;

public final class DaggerCarpoolDetailComponent implements CarpoolDetailComponent {
  private static final boolean assertionsDisabled;
  /**
   * Top of the graph, and the only object injectFragment uses.
   */
  private MembersInjector<CarpoolDetailFragment> membersInjector;
  private Provider<CarpoolDetailPresenter> presenterProvider;
  private Provider<CarpoolDetailContract.View2> viewProvider;
  private Provider<OrderRepository> orderFlowManagerProvider;
  private Provider<OrderFlowManager> paymentRepositoryProvider;
  private MembersInjector<CarpoolDetailPresenter> presenterMembersInjector;
  private Provider<PassengerRepository> passengerRepositoryProvider;
  private Provider<SharedPrefs> utilsProvider;
  private Provider<TripStateManager> tripStateManagerProvider;
  private Provider<FeedbackRepository> feedbackRepositoryProvider;
  private Provider<LimitRepository> limitRepositoryProvider;
  private Provider<AMapManager> mapManagerProvider;
  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  static {
    assertionsDisabled = true;
  }

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerCarpoolDetailComponent(
  Builder builder) {
    if (!assertionsDisabled && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider fields as they are at that moment,
   * so a field assigned after its user would be captured as null.
   */
  private void initialize(Builder builder) {
    // Each anonymous Factory copies builder.appComponent into its own field when created, so later
    // changes to the Builder do not reach it.
    this.passengerRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          public PassengerRepository get() {
            // Checked on every get(). A null from the AppComponent throws NullPointerException
            // with this message instead of injecting null.
            return Preconditions.checkNotNull(appComponent.getUserRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };
    // This OrderFlowManager provider is shared. It feeds both the presenter's members injector and
    // the presenter constructor.
    this.paymentRepositoryProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          public OrderFlowManager get() {
            return Preconditions.checkNotNull(appComponent.getPaymentRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };
    // SharedPrefs comes from the AppComponent getter named getHttpHelper.
    this.utilsProvider =
        new Factory<SharedPrefs>() {
          private final AppComponent appComponent = builder.appComponent;

          public SharedPrefs get() {
            return Preconditions.checkNotNull(appComponent.getHttpHelper(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };
    // Built before presenterProvider, which takes it as its first argument.
    this.presenterMembersInjector =
        CarpoolPresenterMembersInjector.create(
                paymentRepositoryProvider, passengerRepositoryProvider, utilsProvider);
    // Reads builder.carpoolDetailModule, which build() has already ensured is non-null.
    this.viewProvider =
        CarpoolDetailModule_ProvideViewFactory.create(builder.carpoolDetailModule);
    // The TripStateManager comes from getCouponRepository. This provider and the ones after it
    // each take their type from the getter shown, so check the getter, not the field name, when
    // changing a binding.
    this.tripStateManagerProvider =
        new Factory<TripStateManager>() {
          private final AppComponent appComponent = builder.appComponent;

          public TripStateManager get() {
            return Preconditions.checkNotNull(appComponent.getCouponRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderFlowManagerProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          public OrderRepository get() {
            return Preconditions.checkNotNull(appComponent.getOrderRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };
    this.feedbackRepositoryProvider =
        new Factory<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          public FeedbackRepository get() {
            return Preconditions.checkNotNull(appComponent.getTripRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };
    this.limitRepositoryProvider =
        new Factory<LimitRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          public LimitRepository get() {
            return Preconditions.checkNotNull(appComponent.getMessageRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };
    this.mapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          public AMapManager get() {
            return Preconditions.checkNotNull(appComponent.getCarRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };
    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {

          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(appComponent.getSettingRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not wrapped in any caching provider, so every get() builds a new presenter and injects its
    // members again.
    this.presenterProvider =
        CarpoolPresenterFactory.create(
                presenterMembersInjector,
                viewProvider,
                tripStateManagerProvider,
                orderFlowManagerProvider,
                paymentRepositoryProvider,
                feedbackRepositoryProvider,
                limitRepositoryProvider,
                mapManagerProvider,
                carpoolRepositoryProvider);

    // The same PassengerRepository provider also fills the fragment's user repository.
    this.membersInjector =
        CarpoolDetailFragmentMembersInjector.create(passengerRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectFragment(
          CarpoolDetailFragment carpoolDetailFragment) {
    // Injecting the same fragment twice replaces its presenter with a new instance.
    this.membersInjector.injectMembers(carpoolDetailFragment);
  }

  /**
   * Both setters reject null immediately, and build() then checks that both were called.
   */
  public static final class Builder {
    private CarpoolDetailModule carpoolDetailModule;
    private AppComponent appComponent;

    public Builder appComponent(AppComponent builder) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument.
      this.appComponent = Preconditions.checkNotNull(builder);
      return this;
    }

    public Builder carpoolDetailModule(CarpoolDetailModule builder) {
      this.carpoolDetailModule = Preconditions.checkNotNull(builder);
      return this;
    }


    /**
     * The module is checked before the AppComponent, so when both are missing the error names the
     * module.
     */
    public CarpoolDetailComponent build() {
      if (this.carpoolDetailModule == null) {
        throw new IllegalStateException(CarpoolDetailModule.class.getCanonicalName()
                + " must be set");
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarpoolDetailComponent(this);
    }

    /**
     * Private, so a Builder can only be obtained through builder().
     */
    private Builder() {}
  }
}
