/*
 * Builds the object graph for the address-selection screen with Dagger. A builder collects an
 * AppComponent and a ViewModule. initialize wraps each AppComponent getter in a provider and
 * combines them into a presenter provider. inject then hands a fragment to a members injector fed
 * by those providers. The providers only call AppComponent when get is called, so repository
 * lookups happen at injection time rather than at build time. Each build call creates its own set
 * of providers over the AppComponent instance passed to the builder.
 */
package com.cynemex.yypassenger.module.selectaddress;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSelectAddressComponent implements SelectAddressComponent {
  private static final boolean $assertionsOff;

  private MembersInjector<SelectAddressFragment> fragmentMembersInjector;

  private Provider<PassengerRepository> userManagerProvider;

  private Provider<OrderFlowManager> siteRepositoryProvider;

  private MembersInjector<SelectAddressPresenter> presenterProvider;

  private Provider<AMapManager> limitRepositoryProvider;

  private Provider<AddressRepositoryImpl> accountRepositoryProvider;

  private Provider<LimitRepository> addressRepositoryProvider;

  private Provider<SelectAddressContract.View2> contractProvider;

  private Provider<CarpoolRepository> routePlanRepositoryProvider;

  private Provider<SelectAddressPresenter> viewProvidersSet;

  static {
    $assertionsOff = true;
  }

  private DaggerSelectAddressComponent(SelectAddressComponentBuilder builder) {
    if (!$assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static SelectAddressComponentBuilder builder() {
    return new SelectAddressComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SelectAddressComponentBuilder builder) {

    // Each anonymous factory copies builder.appComponent into its own field when it is created, so
    // it keeps working after the builder is discarded. Every get call asks AppComponent again, and
    // Preconditions fails with the given message if the getter returns null.
    this.userManagerProvider =
        new Factory<PassengerRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.siteRepositoryProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This must follow the two assignments above, because create receives the provider references
    // as values; assigning them afterwards would hand it nulls.
    this.presenterProvider =
        PresenterMembersInjector.create(siteRepositoryProvider, userManagerProvider);

    this.limitRepositoryProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.getCarRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.accountRepositoryProvider =
        new Factory<AddressRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.addressRepositoryProvider =
        new Factory<LimitRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LimitRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The View2 provider comes from the ViewModule that the fragment builds around itself, and it
    // is passed to the presenter factory below.
    this.contractProvider = ViewFactory.create(builder.module);

    this.routePlanRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getSettingRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This is built after every provider it takes, for the same reason as presenterProvider; it
    // draws on seven providers, including the shared PassengerRepository one.
    this.viewProvidersSet =
        SelectAddressPresenterFactory.create(
            presenterProvider,
            limitRepositoryProvider,
            userManagerProvider,
            accountRepositoryProvider,
            addressRepositoryProvider,
            contractProvider,
            routePlanRepositoryProvider);

    // This receives the same PassengerRepository provider the presenter uses plus the presenter
    // provider, so one inject call draws both values from this component.
    this.fragmentMembersInjector =
        SelectAddressFragmentMembersInjector.create(userManagerProvider, viewProvidersSet);
  }

  /**
   * SelectAddressFragment calls this from onAttach, right after build.
   */
  @Override
  public void inject(SelectAddressFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both module and appComponent must be set before build, and the private constructor means
   * instances come only from builder().
   */
  public static final class SelectAddressComponentBuilder {
    private ViewModule module;

    private AppComponent appComponent;

    private SelectAddressComponentBuilder() {}

    public SelectAddressComponentBuilder appComponent(AppComponent appComponent) {
      // Null is rejected here at once instead of surfacing later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SelectAddressComponentBuilder module(ViewModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * module is checked before appComponent, so if both are missing the message names ViewModule.
     */
    public SelectAddressComponent build() {
      if (module == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectAddressComponent(this);
    }
  }
}
