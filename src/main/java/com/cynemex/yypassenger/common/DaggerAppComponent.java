/*
 * Builds the app's dependency-injection object graph and hands out its members. A Builder must be
 * given an AppModule before build(). The constructor then wires all providers once in initialize:
 * API clients come from the module, and repositories and managers come from their factories. Most
 * providers are wrapped in DoubleCheck, so each yields one shared instance for the component's
 * life. The getters return those instances, and the inject methods fill the fields of activities,
 * a service, a dialog and an SslFactory from the same providers.
 */
package com.cynemex.yypassenger.common;

import android.content.Context;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.BaseApi;
import com.cynemex.yypassenger.api.CarTypeApi;
import com.cynemex.yypassenger.api.CarpoolApi;
import com.cynemex.yypassenger.api.CommonApi;
import com.cynemex.yypassenger.api.ConfigApi;
import com.cynemex.yypassenger.api.ExpressApi;
import com.cynemex.yypassenger.api.OrderApi;
import com.cynemex.yypassenger.api.OrderApi2;
import com.cynemex.yypassenger.api.PassengerApi;
import com.cynemex.yypassenger.api.PayApi;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.ad.AdRepositoryFactory;
import com.cynemex.yypassenger.data.address.AddressRepositoryFactory;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.address.local.AddressLocalSource;
import com.cynemex.yypassenger.data.address.local.AddressLocalSourceFactory;
import com.cynemex.yypassenger.data.address.local.AddressLocalSourceMembersInjector;
import com.cynemex.yypassenger.data.address.remote.AddressRemoteSource;
import com.cynemex.yypassenger.data.address.remote.AddressRemoteSourceFactory;
import com.cynemex.yypassenger.data.context.ContextBinder;
import com.cynemex.yypassenger.data.context.ContextBinderFactory;
import com.cynemex.yypassenger.data.context.ContextBinderMembersInjector;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.carpool.CarpoolRepositoryFactory;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepositoryFactory;
import com.cynemex.yypassenger.data.feedback.FeedbackRepositoryMembersInjector;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.limit.LimitRepositoryFactory;
import com.cynemex.yypassenger.data.limit.local.LimitLocalSource;
import com.cynemex.yypassenger.data.limit.local.LimitLocalSourceFactory;
import com.cynemex.yypassenger.data.limit.local.LimitLocalSourceMembersInjector;
import com.cynemex.yypassenger.data.limit.remote.LimitRemoteSource;
import com.cynemex.yypassenger.data.limit.remote.LimitRemoteSourceFactory;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.map.AMapManagerFactory;
import com.cynemex.yypassenger.data.map.AMapManagerMembersInjector;
import com.cynemex.yypassenger.data.network.NetworkMonitor;
import com.cynemex.yypassenger.data.network.NetworkMonitorFactory;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.order2.OrderRepositoryFactory;
import com.cynemex.yypassenger.data.order.memory.MemoryOrderDataSource;
import com.cynemex.yypassenger.data.order.memory.MemoryOrderDataSourceFactory;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order.OrderFlowManagerFactory;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepositoryFactory;
import com.cynemex.yypassenger.data.passenger.local.LocalPassengerDataSource;
import com.cynemex.yypassenger.data.passenger.local.LocalPassengerDataSourceFactory;
import com.cynemex.yypassenger.data.passenger.remote.RemotePassengerDataSource;
import com.cynemex.yypassenger.data.passenger.remote.RemotePassengerDataSourceFactory;
import com.cynemex.yypassenger.data.trip.TripStateManager;
import com.cynemex.yypassenger.data.trip.TripStateManagerFactory;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepositoryFactory;
import com.cynemex.yypassenger.module.exchange.ExchangeActivity;
import com.cynemex.yypassenger.module.exchange.ExchangeActivityMembersInjector;
import com.cynemex.yypassenger.module.flightno.FlightNoActivity;
import com.cynemex.yypassenger.module.flightno.FlightNoActivityMembersInjector;
import com.cynemex.yypassenger.module.guide.GuideActivity;
import com.cynemex.yypassenger.module.guide.GuideActivity_MembersInjector;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.home.MainActivity_MembersInjector;
import com.cynemex.yypassenger.module.launch.LaunchActivity;
import com.cynemex.yypassenger.module.launch.LaunchActivity_MembersInjector;
import com.cynemex.yypassenger.module.launch.LaunchAdActivity;
import com.cynemex.yypassenger.module.launch.LaunchAdActivity_MembersInjector;
import com.cynemex.yypassenger.service.socket.SocketService;
import com.cynemex.yypassenger.service.socket.SocketServiceMembersInjector;
import com.cynemex.yypassenger.view.dialog.EvaluatingDialog;
import com.cynemex.yypassenger.view.dialog.EvaluatingDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Constant true, so the builder null check in the constructor never throws; the constructor is
   * private and reached only through Builder.build(), which passes itself.
   */
  private static final boolean $assertionsDisabled = true;

  /**
   * Application Context supplied by the module, cached so every consumer in the graph receives the
   * same object.
   */
  private Provider<Context> contextProvider;

  /**
   * SharedPrefs is passed to every API client the module provides, and to several local sources
   * and injectors, so it is cached and created once.
   */
  private Provider<SharedPrefs> sharedPrefsProvider;

  /**
   * Not wrapped in DoubleCheck, so this field does no caching; each get() goes straight to the
   * factory.
   */
  private Provider<LocalPassengerDataSource> localPassengerDataSourceProvider;

  private Provider<CommonApi> commonApiProvider;

  private Provider<PassengerApi> passengerApiProvider;

  /**
   * Also uncached; it combines Context with the common and passenger API clients.
   */
  private Provider<RemotePassengerDataSource> remotePassengerDataSourceProvider;

  private Provider<PassengerRepository> passengerRepositoryProvider;

  /**
   * A members injector fills an object's injected fields after construction; this one is handed to
   * the address local source factory below, so it must be assigned first.
   */
  private MembersInjector<AddressLocalSource> addressLocalSourceInjector;

  private Provider<AddressLocalSource> addressLocalSourceProvider;

  private Provider<OrderApi2> orderApi2Provider;

  private Provider<AddressRemoteSource> addressRemoteSourceProvider;

  private MembersInjector<AMapManager> aMapManagerInjector;

  private Provider<AMapManager> aMapManagerProvider;

  private Provider<AddressRepositoryImpl> addressRepositoryProvider;

  private Provider<MemoryOrderDataSource> memoryOrderDataSourceProvider;

  private Provider<OrderApi> orderApiProvider;

  private Provider<CarTypeApi> carTypeApiProvider;

  private Provider<ExpressApi> expressApiProvider;

  /**
   * Repository from the order3 package, kept apart from the order2 OrderRepository in the next
   * field, which is built on top of it.
   */
  private Provider<com.cynemex.yypassenger.data.order3.OrderRepository> orderServiceRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<OrderFlowManager> orderFlowManagerProvider;

  private Provider<TripStateManager> tripStateManagerProvider;

  private MembersInjector<FeedbackRepository> feedbackRepositoryInjector;

  private Provider<FeedbackRepository> feedbackRepositoryProvider;

  private Provider<WalletRepository> walletRepositoryProvider;

  private Provider<NetworkMonitor> networkMonitorProvider;

  private MembersInjector<LimitLocalSource> limitLocalSourceInjector;

  private Provider<LimitLocalSource> limitLocalSourceProvider;

  private Provider<PayApi> payApiProvider;

  private Provider<ConfigApi> configApiProvider;

  private Provider<LimitRemoteSource> limitRemoteSourceProvider;

  private Provider<LimitRepository> limitRepositoryProvider;

  private Provider<CarpoolApi> carpoolApiProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<AdRepository> adRepositoryProvider;

  private MembersInjector<ContextBinder> contextBinderInjector;

  private Provider<BaseApi> baseApiProvider;

  private Provider<ContextBinder> contextBinderProvider;

  /**
   * The injectors in this group are used only by the matching inject methods below; each one reads
   * its providers when it injects.
   */
  private MembersInjector<LaunchActivity> launchActivityInjector;

  private MembersInjector<GuideActivity> guideActivityInjector;

  private MembersInjector<MainActivity> mainActivityInjector;

  private MembersInjector<SocketService> socketServiceInjector;

  private MembersInjector<SslFactory> sslFactoryInjector;

  private MembersInjector<LaunchAdActivity> launchAdActivityInjector;

  private MembersInjector<EvaluatingDialog> evaluatingDialogInjector;

  private MembersInjector<ExchangeActivity> exchangeActivityInjector;

  private MembersInjector<FlightNoActivity> flightNoActivityInjector;

  /**
   * Private: instances come only from Builder.build(), which has already checked that the module
   * is set.
   */
  private DaggerAppComponent(Builder builder) {  
    if (!$assertionsDisabled && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  /**
   * Entry point for creating the component: call setAppModule, then build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. Each create() call receives the field values at that
   * moment, so a provider must be assigned before any later line passes it on; moving a line above
   * its dependencies would hand a null to the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // DoubleCheck builds the value on the first get() and returns that same value afterwards, so
    // the module's Context method runs at most once through this provider.
    this.contextProvider =
        DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));
    this.sharedPrefsProvider =
        DoubleCheck.provider(
            ProvideSharedPrefsFactory.create(builder.appModule, contextProvider));
    // Built from SharedPrefs only; it is uncached, but it feeds the cached passenger repository,
    // so that repository is built from it only once.
    this.localPassengerDataSourceProvider =
        LocalPassengerDataSourceFactory.create(sharedPrefsProvider);
    this.commonApiProvider =
        DoubleCheck.provider(
            ProvideCommonApiFactory.create(builder.appModule, sharedPrefsProvider));
    this.passengerApiProvider =
        DoubleCheck.provider(
            ProvidePassengerApiFactory.create(builder.appModule, sharedPrefsProvider));
    this.remotePassengerDataSourceProvider =
        RemotePassengerDataSourceFactory.create(
            contextProvider, commonApiProvider, passengerApiProvider);
    // Combines the local and remote passenger sources with Context and SharedPrefs. The first
    // get() builds it, together with any cached providers it needs that do not exist yet, and
    // MainActivity, SocketService, the order repository and getUserRepository all share it.
    this.passengerRepositoryProvider =
        DoubleCheck.provider(
            PassengerRepositoryFactory.create(
                localPassengerDataSourceProvider,
                remotePassengerDataSourceProvider,
                contextProvider,
                sharedPrefsProvider));
    this.addressLocalSourceInjector =
        AddressLocalSourceMembersInjector.create(sharedPrefsProvider);
    // Receives the members injector assigned just above, so the injector's fields are filled in
    // after the factory builds the source.
    this.addressLocalSourceProvider =
        DoubleCheck.provider(
            AddressLocalSourceFactory.create(addressLocalSourceInjector, sharedPrefsProvider));
    this.orderApi2Provider =
        DoubleCheck.provider(
            ProvideOrderApi2Factory.create(builder.appModule, sharedPrefsProvider));
    // Address remote source needs both the common and the second order API clients, so
    // orderApi2Provider is assigned first.
    this.addressRemoteSourceProvider =
        DoubleCheck.provider(AddressRemoteSourceFactory.create(commonApiProvider, orderApi2Provider));
    this.aMapManagerInjector =
        AMapManagerMembersInjector.create(sharedPrefsProvider);
    this.aMapManagerProvider =
        DoubleCheck.provider(AMapManagerFactory.create(aMapManagerInjector, contextProvider));
    // Address repository joins the local source, the remote source and the AMapManager; all three
    // must exist before this line.
    this.addressRepositoryProvider =
        DoubleCheck.provider(
            AddressRepositoryFactory.create(
                addressLocalSourceProvider, addressRemoteSourceProvider, aMapManagerProvider));
    // getFactory() takes no arguments, so the in-memory order store depends on nothing else in the
    // graph; DoubleCheck makes it a single store for the component's life.
    this.memoryOrderDataSourceProvider =
        DoubleCheck.provider(MemoryOrderDataSourceFactory.getFactory());
    this.orderApiProvider =
        DoubleCheck.provider(
            ProvideOrderApiFactory.create(builder.appModule, sharedPrefsProvider));
    this.carTypeApiProvider =
        DoubleCheck.provider(
            ProvideCarTypeApiFactory.create(builder.appModule, sharedPrefsProvider));
    this.expressApiProvider =
        DoubleCheck.provider(ProvideExpressApiFactory.create(builder.appModule, sharedPrefsProvider));
    // The order3 repository draws on five API clients. For example, the first get() on it creates
    // the passenger, order, car-type, express and second order clients, each once, unless they
    // already exist.
    this.orderServiceRepositoryProvider =
        DoubleCheck.provider(
            com.cynemex.yypassenger.data.order3.OrderRepositoryFactory.create(
                passengerApiProvider,
                orderApiProvider,
                carTypeApiProvider,
                expressApiProvider,
                orderApi2Provider));
    // The order2 repository stacks the in-memory store, the order3 repository and the passenger
    // repository. The first call to getOrderRepository therefore builds that whole chain, and
    // later calls reuse it.
    this.orderRepositoryProvider =
        DoubleCheck.provider(
            OrderRepositoryFactory.create(
                memoryOrderDataSourceProvider,
                orderServiceRepositoryProvider,
                passengerRepositoryProvider));
    // Order flow manager joins Context with the address and order repositories. It is shared by
    // LaunchActivity, MainActivity and getPaymentRepository.
    this.orderFlowManagerProvider =
        DoubleCheck.provider(
            OrderFlowManagerFactory.create(
                contextProvider, addressRepositoryProvider, orderRepositoryProvider));
    // Obtained from a no-argument factory, so it has no dependencies in the graph.
    this.tripStateManagerProvider = DoubleCheck.provider(TripStateManagerFactory.getInstance());
    this.feedbackRepositoryInjector =
        FeedbackRepositoryMembersInjector.create(sharedPrefsProvider);
    // Built with its own members injector plus the common API and SharedPrefs. It is shared by
    // LaunchActivity, FlightNoActivity and getTripRepository.
    this.feedbackRepositoryProvider =
        DoubleCheck.provider(
            FeedbackRepositoryFactory.create(
                feedbackRepositoryInjector, commonApiProvider, sharedPrefsProvider));
    this.walletRepositoryProvider =
        DoubleCheck.provider(WalletRepositoryFactory.create(passengerApiProvider));
    // Not cached here: every call to getAddressRepository asks the factory again with the shared
    // Context.
    this.networkMonitorProvider = NetworkMonitorFactory.create(contextProvider);
    this.limitLocalSourceInjector = LimitLocalSourceMembersInjector.create(sharedPrefsProvider);
    // The limit local source is built only through its members injector, which supplies
    // SharedPrefs.
    this.limitLocalSourceProvider =
        DoubleCheck.provider(LimitLocalSourceFactory.create(limitLocalSourceInjector));
    this.payApiProvider =
        DoubleCheck.provider(ProvidePayApiFactory.create(builder.appModule, sharedPrefsProvider));
    this.configApiProvider =
        DoubleCheck.provider(ProvideConfigApiFactory.create(builder.appModule, sharedPrefsProvider));
    // Limit remote source uses the common, pay and config API clients; the pay and config clients
    // are created on the lines just above.
    this.limitRemoteSourceProvider =
        DoubleCheck.provider(
            LimitRemoteSourceFactory.create(commonApiProvider, payApiProvider, configApiProvider));
    this.limitRepositoryProvider =
        DoubleCheck.provider(
            LimitRepositoryFactory.create(limitLocalSourceProvider, limitRemoteSourceProvider));
    this.carpoolApiProvider =
        DoubleCheck.provider(
            ProvideCarpoolApiFactory.create(builder.appModule, sharedPrefsProvider));
    this.carpoolRepositoryProvider =
        DoubleCheck.provider(CarpoolRepositoryFactory.create(carpoolApiProvider));
    // The ad repository uses the common and pay clients, and LaunchActivity, LaunchAdActivity and
    // EvaluatingDialog all receive this same instance.
    this.adRepositoryProvider =
        DoubleCheck.provider(AdRepositoryFactory.create(commonApiProvider, payApiProvider));
    this.contextBinderInjector = ContextBinderMembersInjector.create(contextProvider);
    this.baseApiProvider =
        DoubleCheck.provider(ProvideBaseApiFactory.create(builder.appModule, sharedPrefsProvider));
    // ContextBinder gets Context through its injector and the base API through its factory.
    this.contextBinderProvider =
        DoubleCheck.provider(ContextBinderFactory.create(contextBinderInjector, baseApiProvider));
    // Argument order must match the parameter order of the injector's create method, since all six
    // providers share the Provider type only by position.
    this.launchActivityInjector =
        LaunchActivity_MembersInjector.create(
            sharedPrefsProvider,
            contextBinderProvider,
            orderFlowManagerProvider,
            adRepositoryProvider,
            feedbackRepositoryProvider,
            limitRepositoryProvider);
    this.guideActivityInjector = GuideActivity_MembersInjector.create(sharedPrefsProvider);
    this.mainActivityInjector =
        MainActivity_MembersInjector.create(
            orderFlowManagerProvider,
            sharedPrefsProvider,
            orderRepositoryProvider,
            passengerRepositoryProvider,
            addressRepositoryProvider);
    // SocketService receives the same passenger repository, order repository and AMapManager that
    // the activities see.
    this.socketServiceInjector =
        SocketServiceMembersInjector.create(
            passengerRepositoryProvider, orderRepositoryProvider, aMapManagerProvider);
    // SslFactory receives only Context, through field injection.
    this.sslFactoryInjector = SslFactoryMembersInjector.create(contextProvider);
    this.launchAdActivityInjector =
        LaunchAdActivity_MembersInjector.create(sharedPrefsProvider, adRepositoryProvider);
    this.evaluatingDialogInjector =
        EvaluatingDialog_MembersInjector.create(sharedPrefsProvider, adRepositoryProvider);
    this.exchangeActivityInjector =
        ExchangeActivityMembersInjector.create(walletRepositoryProvider);
    this.flightNoActivityInjector =
        FlightNoActivityMembersInjector.create(feedbackRepositoryProvider);
  }

  @Override
  public PassengerRepository getUserRepository() { return passengerRepositoryProvider.get(); }

  

  @Override
  public void injectApplication(Application application) {
    // Application has no fields to inject here: the no-op injector leaves the object untouched.
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public void injectWrapper(SslFactory sslFactory) {
    // Fills the given SslFactory's injected fields from the shared Context.
    sslFactoryInjector.injectMembers(sslFactory);
  }

  @Override
  public void injectExchangeActivity(ExchangeActivity activity) {
    // Gives the activity the shared WalletRepository.
    exchangeActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFlightNoActivity(FlightNoActivity activity) {
    flightNoActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectGuideActivity(GuideActivity activity) {
    guideActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    mainActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectLaunchActivity(LaunchActivity activity) {
    launchActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectLaunchAdActivity(LaunchAdActivity activity) {
    launchAdActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectSocketService(SocketService service) {
    socketServiceInjector.injectMembers(service);
  }

  @Override
  public void injectEvaluatingDialog(EvaluatingDialog dialog) {
    evaluatingDialogInjector.injectMembers(dialog);
  }

  /**
   * Returns the shared address repository; building it on the first call also creates its local
   * source, remote source and AMapManager if they are not built yet.
   */
  @Override
  public AddressRepositoryImpl getDataRepository() {
    return addressRepositoryProvider.get();
  }

  @Override
  public OrderRepository getOrderRepository() {
    return orderRepositoryProvider.get();
  }

  @Override
  public AMapManager getCarRepository() {
    // Returns the single AMapManager that the address repository and SocketService also hold.
    return aMapManagerProvider.get();
  }

  @Override
  public OrderFlowManager getPaymentRepository() {
    return orderFlowManagerProvider.get();
  }

  @Override
  public TripStateManager getCouponRepository() {
    // Returns the single TripStateManager from its cached provider.
    return tripStateManagerProvider.get();
  }

  @Override
  public FeedbackRepository getTripRepository() {
    return feedbackRepositoryProvider.get();
  }

  @Override
  public WalletRepository getFlightRepository() {
    return walletRepositoryProvider.get();
  }

  @Override
  public NetworkMonitor getAddressRepository() {
    // Unlike the other getters, this one is backed by an uncached provider, so repeated calls are
    // not served from a cache in this component.
    return networkMonitorProvider.get();
  }

  @Override
  public LimitRepository getMessageRepository() {
    return limitRepositoryProvider.get();
  }

  @Override
  public CarpoolRepository getSettingRepository() {
    return carpoolRepositoryProvider.get();
  }

  @Override
  public AdRepository getLocationRepository() {
    return adRepositoryProvider.get();
  }

  @Override
  public SharedPrefs getHttpHelper() {
    // Returns the one SharedPrefs instance used throughout the graph.
    return sharedPrefsProvider.get();
  }

  /**
   * Collects the AppModule before construction; the module is the only required input.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {  }
    
    public AppComponent build() {  
      // build() fails fast with IllegalStateException when setAppModule was never called, instead
      // of creating a component with no module.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
    
    public Builder setAppModule(AppModule appModule) {  
      // A null module is rejected here with a NullPointerException, so build() only ever sees an
      // unset or non-null field.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
