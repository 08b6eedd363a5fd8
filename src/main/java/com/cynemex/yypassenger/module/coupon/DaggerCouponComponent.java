/*
 * Connects a CouponFragment to an AppComponent and a CouponModule. The Builder needs both objects,
 * and initialize then builds the provider chain once. AppComponent-backed factories supply the
 * user, payment and wallet repositories. The presenter factory constructs a CouponPresenter from
 * the module's view and the wallet repository, then fills its base fields through the members
 * injector. inject sets the fragment's user repository and a new presenter.
 */
package com.cynemex.yypassenger.module.coupon;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCouponComponent implements CouponInjector {
  /**
   * Backed by getUserRepository. It feeds both the presenter injector and the fragment injector,
   * and each of them calls get on its own.
   */
  private Provider<PassengerRepository> apiServiceProvider;

  private Provider<OrderFlowManager> userRepositoryProvider;

  private MembersInjector<CouponPresenter> presenterMembersInjector;

  private Provider<CouponContract.View> viewModuleProvider;

  /**
   * The WalletRepository is read from the AppComponent's getFlightRepository.
   */
  private Provider<WalletRepository> couponRepositoryProvider;

  private Provider<CouponPresenter> presenterProvider;

  private MembersInjector<CouponFragment> injector;

  private DaggerCouponComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the provider fields as they stand at that moment, so a provider must
   * be assigned before any factory that uses it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiServiceProvider =
        new Factory<PassengerRepository>() {
          // Reads the AppComponent when the factory is created, so later changes to the Builder do
          // not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.presenterMembersInjector =
        CouponPresenter_MembersInjector.create(userRepositoryProvider, apiServiceProvider);

    this.viewModuleProvider = CouponModule_ProvideViewFactory.create(builder.couponModule);

    this.couponRepositoryProvider =
        new Factory<WalletRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public WalletRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getFlightRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not cached: each inject call builds a new CouponPresenter through this provider.
    this.presenterProvider =
        CouponPresenter_Factory.create(
            presenterMembersInjector, viewModuleProvider, couponRepositoryProvider);

    this.injector = CouponFragment_MembersInjector.create(apiServiceProvider, presenterProvider);
  }

  @Override
  public void inject(CouponFragment orderFragment) {
    injector.injectMembers(orderFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CouponModule couponModule;

    private Builder() {}

    /**
     * A missing module or AppComponent fails here with an IllegalStateException that names the
     * type, not later during inject.
     */
    public CouponInjector build() {
      if (couponModule == null) {
        throw new IllegalStateException(CouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected immediately, so build's checks only catch a setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder couponModule(CouponModule couponModule) {
      this.couponModule = Preconditions.checkNotNull(couponModule);
      return this;
    }
  }
}
