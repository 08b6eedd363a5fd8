/*
 * Wires the cancel screen's object graph. initialize turns the builder's AppComponent and
 * CancelModule into providers, chains them into the presenter factory, and ends at the fragment
 * injector that inject uses. The three repositories come from AppComponent methods through
 * anonymous factories that reject null, and the view comes from the module. The Builder requires
 * both parts before build, and onAttach builds a fresh component for each fragment.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerCancelComponent implements CancelComponent {
  private Provider<PassengerRepository> userRepositoryProvider;

  private Provider<OrderFlowManager> orderRepositoryProvider;

  private MembersInjector<CancelPresenter> cancelPresenterMembersInjector;

  private Provider<CancelContract.View2> cancelViewProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<CancelPresenter> cancelPresenterProvider;

  private MembersInjector<CancelFragment> cancelFragmentMembersInjector;

  /**
   * Inside initialize, each provider is created before the one that takes it; reordering those
   * steps would pass null providers into the create calls.
   */
  private DaggerCancelComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The AppComponent is captured when the factory is made, and get asks it again on every
    // request.
    this.userRepositoryProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepositoryProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {
            // The OrderFlowManager is taken from the app component's getPaymentRepository.
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cancelPresenterMembersInjector =
        CancelPresenter_MembersInjector.create(orderRepositoryProvider, userRepositoryProvider);

    this.cancelViewProvider = CancelModule_ProvideViewFactory.create(builder.cancelModule);

    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            // The CarpoolRepository is taken from the app component's getSettingRepository.
            return Preconditions.checkNotNull(
                appComponent.getSettingRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cancelPresenterProvider =
        CancelPresenter_Factory.create(
            cancelPresenterMembersInjector, cancelViewProvider, carpoolRepositoryProvider);

    // Last in the chain: injecting a fragment pulls a presenter, which in turn pulls the view, the
    // carpool repository and the presenter injector.
    this.cancelFragmentMembersInjector =
        CancelFragment_MembersInjector.create(userRepositoryProvider, cancelPresenterProvider);
  }

  @Override
  public void inject(CancelFragment cancelFragment) {
    cancelFragmentMembersInjector.injectMembers(cancelFragment);
  }

  public static final class Builder {
    private CancelModule cancelModule;

    private AppComponent appComponent;

    private Builder() {}

    public CancelComponent build() {
      // Both setters already reject null, so these checks catch a setter that was never called.
      if (cancelModule == null) {
        throw new IllegalStateException(CancelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCancelComponent(this);
    }

    public Builder cancelModule(CancelModule cancelModule) {
      this.cancelModule = Preconditions.checkNotNull(cancelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
