/*
 * Wires the airport screen's dependencies for Dagger. initialize builds one provider chain: the
 * passenger, order flow, address and limit repositories come from AppComponent getters, and the
 * view comes from ViewModule. These feed PresenterProvider, and that provider plus the passenger
 * repository feed the fragment injector, which inject calls. Instances come only from the nested
 * builder, which will not build until both the module and the AppComponent are set.
 */
package com.cynemex.yypassenger.module.selectairport;

import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SelectAirportComponent implements AirportComponent {
  private Provider<PassengerRepository> apiProvider;

  private Provider<OrderFlowManager> repositoryProvider;

  private MembersInjector<AirportPresenter> presenterLazy;

  private Provider<AirportContract.View2> viewProvider;

  private Provider<AddressRepositoryImpl> addressRepositoryProvider;

  private Provider<LimitRepository> limitRepositoryProvider;

  private Provider<AirportPresenter> presenterProvider;

  private MembersInjector<SelectAirportFragment> fragmentInjector;

  private SelectAirportComponent(SelectAirportComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static SelectAirportComponentBuilder builder() {  
    return new SelectAirportComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SelectAirportComponentBuilder builder) {
    this.apiProvider =
        new Factory<PassengerRepository>() {
          // Each anonymous factory copies appComponent when initialize runs, so later changes to
          // the builder do not reach a component that is already built.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengerRepository get() {
            // If the AppComponent getter returns null, the call fails with a NullPointerException
            // carrying this message instead of handing out a null dependency.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repositoryProvider =
        new Factory<OrderFlowManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderFlowManager get() {
            return Preconditions.checkNotNull(
                appComponent.getPaymentRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // PresenterMembersInjector takes the order flow provider first and the passenger provider
    // second, matching the data and user repository slots.
    this.presenterLazy =
        PresenterMembersInjector.create(repositoryProvider, apiProvider);

    this.viewProvider =
        ViewProvider.create(builder.module);

    this.addressRepositoryProvider =
        new Factory<AddressRepositoryImpl>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepositoryImpl get() {
            return Preconditions.checkNotNull(
                appComponent.getDataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.limitRepositoryProvider =
        new Factory<LimitRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LimitRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getMessageRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // presenterLazy and the three providers must be assigned before this line, because the factory
    // receives the fields' current values; fragmentInjector below likewise needs presenterProvider
    // already set.
    this.presenterProvider =
        PresenterProvider.create(this.presenterLazy, viewProvider, addressRepositoryProvider, limitRepositoryProvider);

    this.fragmentInjector =
        FragmentMembersInjector.create(apiProvider, presenterProvider);
  }

  @Override
  public void inject(SelectAirportFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class SelectAirportComponentBuilder {
    private ViewModule module;

    private AppComponent appComponent;

    private SelectAirportComponentBuilder() {
    }

    public AirportComponent build() {
      // Every build call checks both values; a missing module or AppComponent is reported by its
      // canonical class name in an IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SelectAirportComponent(this);
    }

    public SelectAirportComponentBuilder module(ViewModule module) {
      // A null argument is rejected here, when it is set, rather than at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public SelectAirportComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
