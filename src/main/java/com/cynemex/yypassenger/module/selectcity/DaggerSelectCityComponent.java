/*
 * Wires the select-city screen together. Some providers pull shared objects from AppComponent, and
 * one returns the view held by SelectCityModule. From these it builds a presenter factory and a
 * members injector for the fragment. The builder must be given both AppComponent and
 * SelectCityModule before build(). initialize then creates the providers in dependency order, and
 * inject fills a fragment's repository and presenter fields.
 */
package com.cynemex.yypassenger.module.selectcity;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCityComponent implements SelectCityComponent {
  private Provider<PassengerRepository> passengerRepositoryProvider;

  private Provider<OrderFlowManager> orderFlowManagerProvider;

  private Provider<SelectCityContract.SelectCityView> selectCityViewProvider;

  private Provider<SharedPrefs> sharedPrefsProvider;

  private MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector;

  private Provider<SelectCityPresenter> selectCityPresenterProvider;

  private MembersInjector<SelectCityFragment> selectCityFragmentMembersInjector;

  /**
   * The assert only runs when assertions are enabled; build() always passes its own builder, so
   * the value is never null there.
   */
  private DaggerSelectCityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter injector takes the three app-level providers, the presenter
   * factory takes that injector plus the view provider, and the fragment injector takes the
   * presenter provider. Creating any of these earlier would pass a still-null field into create().
   */
  private void initialize(final Builder builder) {
    this.passengerRepositoryProvider =
        new Factory<PassengerRepository>() {
          // Each anonymous factory copies appComponent when initialize runs, so its get() always
          // calls the component given to the builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            // A null from the component surfaces as a NullPointerException at the moment get() is
            // called, not when the component is built.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderFlowManagerProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.selectCityViewProvider =
        SelectCityModule_ProvideViewFactory.create(builder.selectCityModule);
    this.sharedPrefsProvider =
        new Factory<SharedPrefs>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPrefs get() {
            // The SharedPrefs handed to the presenter is whatever appComponent.getHttpHelper()
            // returns.
            return Preconditions.checkNotNull(
                appComponent.getHttpHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.selectCityPresenterMembersInjector =
        SelectCityPresenter_MembersInjector.create(
            orderFlowManagerProvider, passengerRepositoryProvider, sharedPrefsProvider);
    this.selectCityPresenterProvider =
        SelectCityPresenter_Factory.create(
            selectCityPresenterMembersInjector, selectCityViewProvider);
    this.selectCityFragmentMembersInjector =
        SelectCityFragment_MembersInjector.create(
            passengerRepositoryProvider, selectCityPresenterProvider);
  }

  @Override
  public void inject(SelectCityFragment fragment) {
    // Each inject asks the presenter provider once, and that factory builds a new presenter each
    // time, so every injected fragment gets its own presenter.
    selectCityFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SelectCityModule selectCityModule;

    private Builder() {}

    /**
     * Both inputs are required; the module is checked first, so when both are missing the message
     * names SelectCityModule.
     */
    public SelectCityComponent build() {
      if (selectCityModule == null) {
        throw new IllegalStateException(
            SelectCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCityComponent(this);
    }

    public Builder selectCityModule(SelectCityModule selectCityModule) {
      // Null is rejected here, at set time, rather than later in build().
      this.selectCityModule = Preconditions.checkNotNull(selectCityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same rule as the module setter: a null component throws immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
