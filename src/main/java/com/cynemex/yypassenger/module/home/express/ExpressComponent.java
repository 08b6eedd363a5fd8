/*
 * Builds the dependency graph for the express home screen from an ExpressModule and an
 * AppComponent, and fills an ExpressHost's injected members. Callers create a Builder, set both
 * inputs and call build(), which runs initialize once to create every provider. Most providers
 * forward to an AppComponent getter and reject a null result. Those providers feed a members
 * injector for ExpressHomePresenter and then a presenter factory. The factory and the passenger
 * provider go into the ExpressHost injector that inject(host) runs.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpressComponent implements ExpressHomeComponent {
    private Provider<PassengerRepository> userProvider;

    private Provider<LimitRepository> locationProvider;

    private Provider<OrderFlowManager> settingsProvider;

    private Provider<OrderRepository> orderProvider;

    private Provider<AddressRepositoryImpl> accountProvider;

    private Provider<SharedPrefs> utilsProvider;

    private MembersInjector<ExpressHomePresenter> presenterProvider;

    private Provider<AMapManager> cacheProvider;

    private Provider<ExpressHomePresenter> injectorProvider;

    private Provider<HomeControlsModule_ProvideViewFactory.View> requestProvider;

    private MembersInjector<ExpressHost> holderProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that both
     * inputs are set; initialize reads those builder fields directly.
     */
    private ExpressComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are created in dependency order: AppComponent-backed factories first, then the
     * presenter members injector and view provider, then the presenter factory that takes them,
     * then the host injector. Moving a create call above a provider it receives would pass it a
     * still-null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each anonymous factory like this one captures builder.commonComponent once and calls the
        // matching AppComponent getter on every get(). Nothing is cached here, and a null from the
        // getter throws NullPointerException with the message rather than reaching the presenter.
        this.userProvider =
                new Factory<PassengerRepository>() {
                    private final AppComponent appComponent = builder.commonComponent;

                    @Override
                    public PassengerRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Supplies the OrderFlowManager returned by getPaymentRepository, whatever the field name
        // suggests.
        this.settingsProvider =
                new Factory<OrderFlowManager>() {
                    private final AppComponent appComponent = builder.commonComponent;

                    @Override
                    public OrderFlowManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.getPaymentRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.orderProvider =
                new Factory<OrderRepository>() {
                    private final AppComponent appComponent = builder.commonComponent;

                    @Override
                    public OrderRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getOrderRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.accountProvider =
                new Factory<AddressRepositoryImpl>() {
                    private final AppComponent appComponent = builder.commonComponent;

                    @Override
                    public AddressRepositoryImpl get() {
                        return Preconditions.checkNotNull(
                                appComponent.getDataRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Supplies the SharedPrefs instance that AppComponent returns from getHttpHelper.
        this.utilsProvider =
                new Factory<SharedPrefs>() {
                    private final AppComponent appComponent = builder.commonComponent;

                    @Override
                    public SharedPrefs get() {
                        return Preconditions.checkNotNull(
                                appComponent.getHttpHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Members injector for ExpressHomePresenter built from five of the AppComponent-backed
        // providers; it is not applied directly but handed to the presenter factory below.
        this.presenterProvider =
                ExpressHomePresenter_MembersInjector.create(
                        settingsProvider,
                        userProvider,
                        orderProvider,
                        accountProvider,
                        utilsProvider);
        // The presenter's View comes from the ExpressModule set on the builder, which is why
        // build() refuses to run without a module.
        this.requestProvider =
                ExpressModule_ProvideViewFactory.create(builder.module);
        this.cacheProvider =
                new Factory<AMapManager>() {
                    private final AppComponent appComponent = builder.commonComponent;

                    @Override
                    public AMapManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.getCarRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Supplies the LimitRepository returned by getMessageRepository; like cacheProvider, it is
        // used only by the presenter factory.
        this.locationProvider =
                new Factory<LimitRepository>() {
                    private final AppComponent appComponent = builder.commonComponent;

                    @Override
                    public LimitRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getMessageRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Presenter provider combining the members injector, the module's View and seven
        // AppComponent-backed providers; every provider passed here must already be assigned
        // above.
        this.injectorProvider =
                ExpressHomePresenter_Factory.create(
                        presenterProvider,
                        requestProvider,
                        cacheProvider,
                        accountProvider,
                        userProvider,
                        orderProvider,
                        settingsProvider,
                        locationProvider);
        // The host receives only the passenger repository provider and the presenter provider.
        this.holderProvider = ExpressHost_MembersInjector.create(userProvider, injectorProvider);
    }

    /**
     * The only way this component hands out dependencies: the host must be passed here before it
     * touches its injected fields.
     */
    @Override
    public void inject(ExpressHost host) {
        holderProvider.injectMembers(host);
    }

    /**
     * Collects the two required inputs; its constructor is private, so it is obtained only through
     * ExpressComponent.builder().
     */
    public static final class Builder {
        private ExpressModule module;
        private AppComponent commonComponent;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException naming the missing type; for example
         * builder().commonComponent(app).build() without module(...) fails with ExpressModule's
         * canonical name followed by " must be set".
         */
        public ExpressHomeComponent build() {
            if (module == null) {
                throw new IllegalStateException(ExpressModule.class.getCanonicalName() + " must be set");
            }
            if (commonComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ExpressComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException, so build() only ever sees a null when
         * the setter was never called; calling it again replaces the earlier value.
         */
        public Builder commonComponent(AppComponent commonComponent) {
            this.commonComponent = Preconditions.checkNotNull(commonComponent);
            return this;
        }

        public Builder module(ExpressModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
