/*
 * Builds the object graph for HolderHost. initialize wraps each AppComponent getter in a provider,
 * combines those providers into a SpecialHomePresenter members injector and presenter factory, and
 * combines these into the HolderHost injector that inject runs. None of the providers caches its
 * result, so each get() asks AppComponent again, and each get() on the presenter provider builds a
 * new presenter. The Builder needs both the AppComponent and the SpecialModule before build.
 * initialize must keep its order, because later providers capture fields that earlier steps
 * assign.
 */
package com.cynemex.yypassenger.module.home.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class DaggerSpecialComponent implements SpecialComponent {
  /**
   * Each provider field is assigned once in initialize and read only there or by the injectors
   * built from it.
   */
  private javax.inject.Provider<PassengerRepository> passengerRepositoryProvider;

  private javax.inject.Provider<OrderFlowManager> orderFlowManagerProvider;

  private javax.inject.Provider<OrderRepository> orderRepositoryProvider;

  private javax.inject.Provider<AddressRepositoryImpl> addressRepositoryProvider;

  private javax.inject.Provider<SharedPrefs> sharedPrefsProvider;

  private javax.inject.Provider<FeedbackRepository> feedbackRepositoryProvider;

  private dagger.MembersInjector<SpecialHomePresenter> specialPresenterMembersInjector;

  private javax.inject.Provider<SpecialContract.PresenterActions> presenterActionsProvider;

  private javax.inject.Provider<AMapManager> aMapManagerProvider;

  private javax.inject.Provider<LimitRepository> limitRepositoryProvider;

  private javax.inject.Provider<SpecialHomePresenter> specialPresenterProvider;

  private dagger.MembersInjector<HolderHost> holderHostInjector;

  /**
   * Only build() calls this, after it has checked both builder inputs; the assert has no effect
   * unless the JVM runs with assertions enabled.
   */
  private DaggerSpecialComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous factory copies builder.appComponent into its own field when it is created, so
    // the builder is not needed afterwards. get() delegates to a(), which calls the AppComponent
    // getter again on every request.
    this.passengerRepositoryProvider =
        new Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public PassengerRepository a() {
            // checkNotNull turns a null from the AppComponent getter into a NullPointerException
            // with this message. This happens when the dependency is requested, not when the
            // component is built.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return a();
          }
        };

    this.orderFlowManagerProvider =
        new Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public OrderFlowManager a() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return a();
          }
        };

    this.orderRepositoryProvider =
        new Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public OrderRepository a() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return a();
          }
        };

    this.addressRepositoryProvider =
        new Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public AddressRepositoryImpl a() {
            return Preconditions.checkNotNull(
                appComponent.getDataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return a();
          }
        };

    this.sharedPrefsProvider =
        new Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public SharedPrefs a() {
            return Preconditions.checkNotNull(
                appComponent.getHttpHelper(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return a();
          }
        };

    this.feedbackRepositoryProvider =
        new Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public FeedbackRepository a() {
            return Preconditions.checkNotNull(
                appComponent.getTripRepository(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return a();
          }
        };

    // Must be assigned after the six providers it receives and before specialPresenterProvider,
    // which captures this field's value when it is created; moving it later would hand that
    // factory null.
    this.specialPresenterMembersInjector =
        SpecialPresenterMembersInjector.create(
            orderFlowManagerProvider,
            passengerRepositoryProvider,
            orderRepositoryProvider,
            addressRepositoryProvider,
            sharedPrefsProvider,
            feedbackRepositoryProvider);

    // Comes from the SpecialModule given to the Builder; build() has already rejected a missing
    // module by this point.
    this.presenterActionsProvider =
        PresenterActionsModule.providePresenterActions(builder.specialModule);

    this.aMapManagerProvider =
        new Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public AMapManager a() {
            return Preconditions.checkNotNull(
                appComponent.getCarRepository(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return a();
          }
        };

    this.limitRepositoryProvider =
        new Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public LimitRepository a() {
            return Preconditions.checkNotNull(
                appComponent.getMessageRepository(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return a();
          }
        };

    // The address, passenger, order and order-flow providers passed here are the same objects the
    // members injector holds, so the constructor and the field injection read the same
    // AppComponent getters.
    this.specialPresenterProvider =
        SpecialPresenterFactory.create(
            specialPresenterMembersInjector,
            presenterActionsProvider,
            aMapManagerProvider,
            addressRepositoryProvider,
            passengerRepositoryProvider,
            orderRepositoryProvider,
            orderFlowManagerProvider,
            limitRepositoryProvider);

    // Built last because it needs specialPresenterProvider; HolderHost gets the passenger
    // repository provider and the presenter provider.
    this.holderHostInjector =
        TaxiDetailModule_MembersInjector.create(
            passengerRepositoryProvider, specialPresenterProvider);
  }

  @Override
  public void inject(HolderHost holderHost) {
    holderHostInjector.injectMembers(holderHost);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once and returns the builder so
   * calls can be chained.
   */
  public static final class Builder {
    private SpecialModule specialModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder specialModule(SpecialModule specialModule) {
      this.specialModule = Preconditions.checkNotNull(specialModule);
      return this;
    }

    public SpecialComponent build() {
      // specialModule is checked first, so when both inputs are missing the error names
      // SpecialModule.
      if (specialModule == null) {
        throw new IllegalStateException(SpecialModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialComponent(this);
    }
  }
}
