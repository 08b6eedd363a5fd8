/*
 * Wires the taxi home screen's object graph. Builder collects an AppComponent and a
 * TaxiViewModule, build() checks that both are set, and initialize() turns them into providers.
 * Seven app-level dependencies are read through AppComponent getters, each wrapped so that a null
 * result throws, and the view comes from the module. These providers feed a presenter members
 * injector and a presenter factory, which together with the user repository feed the fragment
 * injector that inject() runs. Nothing is cached, so each get() asks the AppComponent again and
 * each presenter request builds a new presenter.
 */
package com.cynemex.yypassenger.module.home.taxi;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaxiComponent implements TaxiComponent {
  /**
   * Supplies the PassengerRepository from appComponent.getUserRepository(); the presenter
   * injector, the presenter factory and the fragment injector all receive it.
   */
  private Provider<PassengerRepository> userRepository;

  /**
   * Supplies SharedPrefs from appComponent.getHttpHelper(); only the presenter injector uses it.
   */
  private Provider<SharedPrefs> appUtils;

  /**
   * Supplies the OrderFlowManager read from appComponent.getPaymentRepository(), to both the
   * presenter injector and the presenter factory.
   */
  private Provider<OrderFlowManager> orderRepository;

  private MembersInjector<TaxiHomePresenter> taxiPresenterInjector;

  private Provider<TaxiContract.View2> contractViewProvider;

  /**
   * Only the presenter factory uses this and settingRepository.
   */
  private Provider<AMapManager> placeRepository;

  private Provider<FeedbackRepository> settingRepository;

  private Provider<TaxiHomePresenter> taxiPresenterProvider;

  private MembersInjector<HostContext> taxiFragmentInjector;

  private Provider<OrderRepository> driverRepository;

  private Provider<AddressRepositoryImpl> addressRepository;

  private DaggerTaxiComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Both appComponent and viewModule must be set on the returned Builder, or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.userRepository =
        new Factory<PassengerRepository>() {
          // The reference is captured when the factory is created, so each later get() calls the
          // getter on this same AppComponent.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepository =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.driverRepository =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.addressRepository =
        new Factory<AddressRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getDataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appUtils =
        new Factory<SharedPrefs>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPrefs get() {
            return Preconditions.checkNotNull(
                appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must run after the five providers it takes are assigned, because create() receives the
    // current field values; a field still unassigned here would be passed as null.
    this.taxiPresenterInjector =
        TaxiPresenterMembersInjector.create(
            orderRepository, userRepository, driverRepository, addressRepository, appUtils);

    this.contractViewProvider =
        TaxiViewProviderFactory.create(builder.viewModule);

    this.placeRepository =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.getCarRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.settingRepository =
        new Factory<FeedbackRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FeedbackRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getTripRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs every provider above already assigned, including taxiPresenterInjector, which
    // TaxiPresenterFactory.get() applies after calling the constructor.
    this.taxiPresenterProvider =
        TaxiPresenterFactory.create(
            taxiPresenterInjector,
            contractViewProvider,
            placeRepository,
            addressRepository,
            userRepository,
            driverRepository,
            settingRepository,
            orderRepository);

    // Assigned last because it depends on taxiPresenterProvider; inject() uses only this injector.
    this.taxiFragmentInjector =
        TaxiFragmentMembersInjector.create(userRepository, taxiPresenterProvider);
  }

  /**
   * Each call draws a fresh presenter through the fragment injector, so injecting the same
   * fragment twice replaces its presenter.
   */
  @Override
  public void inject(HostContext fragment) {
    taxiFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private TaxiViewModule viewModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with a NullPointerException, not later at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder viewModule(TaxiViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public TaxiComponent build() {
      // The view module is checked before the app component, so with neither set the message names
      // TaxiViewModule.
      if (viewModule == null) {
        throw new IllegalStateException(TaxiViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaxiComponent(this);
    }
  }
}
