/*
 * Declares the app's dependency graph, which Application.onCreate builds through
 * DaggerAppComponent from an AppModule and keeps in a static field. The inject methods fill the
 * fields of objects created outside the graph, such as activities, the socket service and a
 * dialog. The getters hand graph-built objects to code that cannot take injection. Pick a getter
 * by its return type, since the type is what decides the object returned.
 */
package com.cynemex.yypassenger.common;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.network.NetworkMonitor;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.trip.TripStateManager;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.module.exchange.ExchangeActivity;
import com.cynemex.yypassenger.module.flightno.FlightNoActivity;
import com.cynemex.yypassenger.module.guide.GuideActivity;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.launch.LaunchActivity;
import com.cynemex.yypassenger.module.launch.LaunchAdActivity;
import com.cynemex.yypassenger.service.socket.SocketService;
import com.cynemex.yypassenger.view.dialog.EvaluatingDialog;

public interface AppComponent {
    /**
     * Called once from Application.onCreate, after the graph is built and before initSdks runs, so
     * whatever this injects is created before the base URLs and SDK keys are set.
     */
    void injectApplication(Application app);

    void injectWrapper(SslFactory wrapper);

    void injectExchangeActivity(ExchangeActivity exchangeActivity);

    void injectFlightNoActivity(FlightNoActivity flightNoActivity);

    void injectGuideActivity(GuideActivity guideActivity);

    void injectMainActivity(MainActivity mainActivity);

    void injectLaunchActivity(LaunchActivity launchActivity);

    void injectLaunchAdActivity(LaunchAdActivity launchAdActivity);

    void injectSocketService(SocketService socketService);

    void injectEvaluatingDialog(EvaluatingDialog evaluatingDialog);

    /**
     * Each getter below returns whatever the graph binds for its return type; for example,
     * getCarRepository yields the AMapManager.
     */
    PassengerRepository getUserRepository();

    AddressRepositoryImpl getDataRepository();

    OrderRepository getOrderRepository();

    AMapManager getCarRepository();

    OrderFlowManager getPaymentRepository();

    TripStateManager getCouponRepository();

    FeedbackRepository getTripRepository();

    WalletRepository getFlightRepository();

    NetworkMonitor getAddressRepository();

    LimitRepository getMessageRepository();

    CarpoolRepository getSettingRepository();

    AdRepository getLocationRepository();

    SharedPrefs getHttpHelper();
}
