/*
 * Wires the carpool home screen's dependencies for one fragment. The builder requires a
 * CarpoolModule and an AppComponent. initialize then wraps each AppComponent getter as a
 * null-checked provider, combines those providers with the module's view into a presenter factory,
 * and builds a fragment injector from them. inject only delegates to that injector. No provider
 * caches its value, so each get call goes back to the AppComponent or builds a new presenter.
 */
package com.cynemex.yypassenger.module.home.carpool;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolComponent implements CarpoolComponent {
  /**
   * All provider and injector fields are assigned once in initialize and never replaced.
   */
  private Provider<OrderFlowManager> orderRepositoryProvider;

  private Provider<PassengerRepository> userRepositoryProvider;

  private MembersInjector<CarpoolHomePresenter> presenterMembersInjector;

  private Provider<CarpoolContract.View2> viewProvider;

  private Provider<AMapManager> passengerRepositoryProvider;

  private Provider<OrderRepository> lineRepositoryProvider;

  private Provider<CarpoolRepository> cityRepositoryProvider;

  private Provider<AddressRepositoryImpl> carTypeRepositoryProvider;

  private Provider<CarpoolHomePresenter> presenterProvider;

  private MembersInjector<CarpoolHomeFragment> fragmentInjector;

  private DaggerCarpoolComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each create call stores the provider references it is given,
   * so every provider must already be assigned before presenterMembersInjector, presenterProvider
   * and fragmentInjector are built, or they would capture null.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new Factory<PassengerRepository>() {
          // Each anonymous factory keeps its own reference to the builder's AppComponent, taken
          // when initialize runs.
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public PassengerRepository get() {
            // PassengerRepository comes from getUserRepository; a null result throws a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderRepositoryProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public OrderFlowManager get() {
            // OrderFlowManager comes from getPaymentRepository.
            return Preconditions.checkNotNull(appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.presenterMembersInjector =
        CarpoolPresenterMembersInjector.create(orderRepositoryProvider, userRepositoryProvider);
    // The view comes from the module the fragment passed in, normally the fragment itself.
    this.viewProvider = CarpoolModule_ProvideViewFactory.create(builder.carpoolModule);
    this.passengerRepositoryProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AMapManager get() {
            // AMapManager comes from getCarRepository.
            return Preconditions.checkNotNull(appComponent.getCarRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.lineRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public OrderRepository get() {
            // OrderRepository comes from getOrderRepository.
            return Preconditions.checkNotNull(appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.cityRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public CarpoolRepository get() {
            // CarpoolRepository comes from getSettingRepository.
            return Preconditions.checkNotNull(appComponent.getSettingRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.carTypeRepositoryProvider =
        new Factory<AddressRepositoryImpl>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public AddressRepositoryImpl get() {
            // AddressRepositoryImpl comes from getDataRepository.
            return Preconditions.checkNotNull(appComponent.getDataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Unscoped, so each get builds a new presenter and runs the presenter members injector on it.
    this.presenterProvider =
        CarpoolPresenterFactory.create(
            presenterMembersInjector,
            viewProvider,
            passengerRepositoryProvider,
            userRepositoryProvider,
            lineRepositoryProvider,
            orderRepositoryProvider,
            cityRepositoryProvider,
            carTypeRepositoryProvider);
    // The fragment injector shares the same user repository provider as the presenter, and it
    // takes the presenter from presenterProvider.
    this.fragmentInjector =
        CarpoolHomeFragmentMembersInjector.create(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void inject(CarpoolHomeFragment carpoolHomeFragment) {
    // Each call asks presenterProvider again, so injecting twice gives the fragment a second
    // presenter.
    fragmentInjector.injectMembers(carpoolHomeFragment);
  }

  /**
   * Instances come only from builder(), since the constructor is private.
   */
  public static final class Builder {
    private CarpoolModule carpoolModule;

    private AppComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters must have been called; a missing part throws IllegalStateException naming it,
     * before any provider is created.
     */
    public CarpoolComponent build() {
      if (carpoolModule == null) {
        throw new IllegalStateException(
            CarpoolModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarpoolComponent(this);
    }

    public Builder carpoolModule(CarpoolModule carpoolModule) {
      // A null argument throws NullPointerException at once; calling this setter again replaces
      // the earlier module.
      this.carpoolModule = Preconditions.checkNotNull(carpoolModule);
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      // Same null rule as the module setter; the last AppComponent set is the one every provider
      // uses.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
