/*
 * Wires the map screen's object graph. It turns a shared AppComponent and a MapModule into
 * providers, combines them into a presenter provider, and then into the injector that fills a
 * MapFragment. All providers are made once in initialize, in dependency order, because each create
 * call receives providers made before it. Nothing is cached, so each presenter request builds a
 * new MapPresenter and each repository request asks the AppComponent again.
 */
package com.cynemex.yypassenger.module.map;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapFragmentComponent implements FragmentComponent {
  private MembersInjector<MapFragment> fragmentMembersInjector;
  private Provider<PassengerRepository> userRepoProvider;
  private Provider<OrderFlowManager> carRepoProvider;
  private MembersInjector<MapPresenter> presenterMembersInjector;
  private Provider<MapPresenter> presenterProvider;
  private Provider<MapContract.View> mapViewProvider;
  private Provider<AddressRepositoryImpl> orderRepoProvider;
  private Provider<FeedbackRepository> locationRepoProvider;
  private Provider<AMapManager> driverRepoProvider;

  /**
   * The assert runs only with assertions enabled; build has already rejected a missing module or
   * component.
   */
  private MapFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.commonComponent when initialize runs, so later builder
    // changes do not reach it. Each throws a NullPointerException with the given message if the
    // component returns null.
    this.userRepoProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent component = builder.commonComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                component.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Serves OrderFlowManager from getPaymentRepository; MapPresenter receives it as appConfig.
    this.carRepoProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent component = builder.commonComponent;

          @Override
          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                component.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after the two providers above, which it captures; the injector later fills the
    // BasePresenter fields.
    this.presenterMembersInjector =
        MapPresenterMembersInjector.create(carRepoProvider, userRepoProvider);

    this.mapViewProvider = MapViewFactory.create(builder.mapModule);

    // Serves AddressRepositoryImpl from getDataRepository; MapPresenter receives it as
    // locationCache.
    this.orderRepoProvider =
        new Factory<AddressRepositoryImpl>() {
          private final AppComponent component = builder.commonComponent;

          @Override
          public AddressRepositoryImpl get() {
            return Preconditions.checkNotNull(
                component.getDataRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Serves FeedbackRepository from getTripRepository; MapPresenter receives it as orderRepo.
    this.locationRepoProvider =
        new Factory<FeedbackRepository>() {
          private final AppComponent component = builder.commonComponent;

          @Override
          public FeedbackRepository get() {
            return Preconditions.checkNotNull(
                component.getTripRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Serves AMapManager from getCarRepository; MapPresenter receives it as routeRepo.
    this.driverRepoProvider =
        new Factory<AMapManager>() {
          private final AppComponent component = builder.commonComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                component.getCarRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument order matches MapPresenterFactory.create. The factory passes the six providers'
    // values to MapPresenter in this order and then runs presenterMembersInjector.
    this.presenterProvider =
        MapPresenterFactory.create(
            presenterMembersInjector,
            mapViewProvider,
            orderRepoProvider,
            userRepoProvider,
            locationRepoProvider,
            carRepoProvider,
            driverRepoProvider);

    // userRepoProvider is shared with the presenter, so fragment and presenter both get the
    // repository through getUserRepository.
    this.fragmentMembersInjector = MapFragmentMembersInjector.create(userRepoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MapFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent commonComponent;

    private MapModule mapModule;

    private Builder() {}

    public Builder commonComponent(AppComponent commonComponent) {
      // Null is rejected here, at set time, rather than in build.
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }

    public Builder mapModule(MapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    /**
     * Both checks run before construction, so initialize can read the builder's fields without
     * null checks; each failure names the missing type.
     */
    public FragmentComponent build() {
      if (mapModule == null) {
        throw new IllegalStateException(MapModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MapFragmentComponent(this);
    }
  }
}
