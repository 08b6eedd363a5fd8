/*
 * Drives an order's detail screen under Robolectric against a BackendServer started for each test.
 * Each test logs in through logIn, moves an order through the server's steps (acceptOrder, then
 * arrive, startTrip, finishTrip), opens OrderDetailActivity with the car type and order id as
 * extras, taps with tap() so ButterKnife's debounce has cleared between taps, and checks the
 * server's copy through serverOrder. The static helpers take the server and component as arguments
 * instead of using this test's fields.
 */
package com.cynemex.yypassenger.module.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.module.driverdetail.DriverDetailActivity;
import com.cynemex.yypassenger.module.selectcoupon.SelectCouponActivity;
import com.cynemex.yypassenger.service.socket.SocketService;
import com.cynemex.yypassenger.util.NameFormatUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An express order's detail screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * Two destinations from the device's place: the test paying from the balance expects the near
     * trip to be paid and the far trip to be refused.
     */
    static final double NEAR_LAT = 37.5300, NEAR_LNG = 121.4100, FAR_LAT = 37.6600, FAR_LNG = 120.9900;
    private BackendServer server;
    private AppComponent app;

    @Before
    public void logIn() throws Exception {
        server = BackendServer.start();
        // Each test logs in with this number after a new server starts.
        app = logIn(server, "13805351001");
    }

    @After
    public void stop() {
        server.close();
    }

    /** Logs in through the app, at the device's place, with ARouter's routes loaded. */
    static AppComponent logIn(BackendServer server, String mobile) throws Exception {
        AppComponent app = Application.getAppComponent();
        Host.logIn(server, mobile);
        // Puts the device at Host.LAT, Host.LNG, the origin Host.expressOrder gives every order.
        Host.setLocation(Host.LAT, Host.LNG);
        // Loaded after login, before any screen opens, so the screen's navigation resolves.
        Host.registerRoutes();
        return app;
    }

    /** An express order from the device's place that a driver has taken. */
    static String takenOrder(BackendServer server, double lat, double lng) {
        String uuid = Host.expressOrder(lat, lng);
        // Host.expressOrder leaves the order waiting; acceptOrder has a driver take it.
        server.acceptOrder(uuid);
        return uuid;
    }

    private String finishedOrder(double lat, double lng) {
        return finished(takenOrder(server, lat, lng));
    }

    /** The driver arrives, drives the taken order's trip and ends it; the order waits for payment. */
    private String finished(String uuid) {
        // The driver's steps run in this order: arrive, start the trip, end it.
        server.arrive(uuid);
        server.startTrip(uuid);
        server.finishTrip(uuid);
        return uuid;
    }

    static OrderEntity serverOrder(AppComponent app, String uuid) {
        // Drops the repository's kept copy first, so the read that follows returns the server's
        // state after the screen's actions rather than an earlier copy.
        app.getOrderRepository().removeOrder(uuid);
        return app.getOrderRepository().getOrder(CarType.EXPRESS, uuid).toBlocking().first();
    }

    static ActivityController<OrderDetailActivity> open(String uuid) {
        return open(CarType.EXPRESS, uuid);
    }

    static ActivityController<OrderDetailActivity> open(CarType type, String uuid) {
        Intent intent = new Intent(Host.app(), OrderDetailActivity.class)
                .putExtra("CAR_TYPE", type).putExtra("ORDER_ID", uuid);
        // setup() runs create, start and resume; the longer idle gives the order, driver and map
        // data time to post back.
        ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        Host.idle(2500);
        return screen;
    }

    /** Taps a view and lets the main looper run (ButterKnife drops a second tap until it has). */
    static void tap(View view) {
        view.performClick();
        Host.idle(300);
    }

    private double balance() {
        // Read from the server each time, so two reads differ by what a payment took.
        return app.getFlightRepository().getWallet().toBlocking().first().getBalance();
    }

    /**
     * Looks through the markers on the map fragment's MapView for one at this exact place, within
     * 1e-6 degrees on each axis.
     */
    private static boolean carAt(Activity screen, double lat, double lng) {
        Fragment map = ((OrderDetailActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fl_map_container);
        for (Marker marker : ((MapView) map.getView().findViewById(R.id.map_view)).getMap().getMapScreenMarkers()) {
            if (Math.abs(marker.getPosition().latitude - lat) < 1e-6 && Math.abs(marker.getPosition().longitude - lng) < 1e-6) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void followsTheDriverAndTheCar() throws Exception {
        String uuid = takenOrder(server, NEAR_LAT, NEAR_LNG);
        // The socket service is created by hand and destroyed in finally, so it does not outlive
        // this test.
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class).create();
        Host.idle(1500);
        try {
            // The driver is moved before the screen opens, so the first load must already place
            // the car there.
            server.moveDriver(uuid, 37.5400, 121.3950);
            ActivityController<OrderDetailActivity> screen = open(uuid);
            // The name as NameFormatUtil formats it, which is the form the screen shows.
            String driver = NameFormatUtil.format(serverOrder(app, uuid).getDriver().getName());
            assertTrue(Host.visibleTexts(screen.get()).contains(driver));
            assertTrue(carAt(screen.get(), 37.5400, 121.3950));

            server.moveDriver(uuid, 37.5420, 121.3920);
            // The new position is only expected after a pause and resume and the idle that
            // follows.
            screen.pause().resume();
            Host.idle(2500);
            assertTrue(carAt(screen.get(), 37.5420, 121.3920));

            // After recreation exactly one fragment may sit in fragment_container; a restored copy
            // plus a new one would count 2.
            screen.recreate();
            Host.idle(1000);
            assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getId() == R.id.fragment_container).count());
        } finally {
            socket.destroy();
        }
    }

    @Test
    public void paysByBalanceWithACouponAndRefusesAShortBalance() throws Exception {
        String near = finishedOrder(NEAR_LAT, NEAR_LNG);
        OrderEntity finished = serverOrder(app, near);
        double fare = finished.getTotalFare(), before = balance();
        ActivityController<OrderDetailActivity> paying = open(near);
        // The coupon fare shows with one decimal, for example 5 as "5.0".
        assertEquals(String.format("%.01f", finished.getCouponFare()),
                ((TextView) paying.get().findViewById(R.id.tv_paying_coupon)).getText().toString());
        tap(paying.get().findViewById(R.id.tv_paying_coupon));
        Activity coupons = Host.startNext(paying.get());
        Host.idle(1500);
        assertEquals(SelectCouponActivity.class, coupons.getClass());
        // Picks the second coupon row, so the paid order's coupon must differ from the one the
        // server first applied.
        tap(((RecyclerView) coupons.findViewById(R.id.rv_coupons)).getChildAt(1));
        // Back on the detail screen, pause and resume make it take up the chosen coupon before
        // paying.
        paying.pause().resume();
        Host.idle(2000);
        tap(paying.get().findViewById(R.id.tv_pay));
        Host.idle(2000);
        OrderEntity paid = serverOrder(app, near);
        // The paid order's main status is 4; the far order below stays at 3 when payment fails.
        assertEquals(4, (int) paid.getMainStatus());
        assertTrue(!finished.getCouponUuid().equals(paid.getCouponUuid()) && paid.getCouponFare() > 0);
        // Worked example: with a fare of 30, a coupon of 5 and a balance of 100 before, the
        // balance must read 75, within 0.01.
        assertEquals(before - (fare - paid.getCouponFare()), balance(), 0.01);
        // The first screen is torn down before the second order, so it cannot handle that order's
        // events.
        paying.pause().stop().destroy();

        String far = finishedOrder(FAR_LAT, FAR_LNG);
        tap(open(far).get().findViewById(R.id.tv_pay));
        Host.idle(2000);
        // The far trip's fare is more than the balance, so the order stays unpaid and a
        // payment-choice dialog is shown instead.
        assertEquals(3, (int) serverOrder(app, far).getMainStatus());
        Dialog payDialog = ShadowDialog.getLatestDialog();
        tap(payDialog.findViewById(R.id.tv_confirm_pay)); // Alipay, the first choice
        Host.idle(2000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(3, (int) serverOrder(app, far).getMainStatus());
    }

    @Test
    public void ratesTheDriverWithFourStarsAndTags() throws Exception {
        String uuid = finishedOrder(NEAR_LAT, NEAR_LNG);
        // Paying through rateDriver here leaves the order paid but unrated, so the screen opens
        // with its rating dialog.
        app.getOrderRepository().rateDriver(uuid, null).toBlocking().first();
        ActivityController<OrderDetailActivity> screen = open(uuid);
        // The rating dialog is shown by the screen itself, without a tap.
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rb_evaluating_stars)).setRating(5);
        tap(rating.findViewById(R.id.tv_evaluating_item4)); // a five-star tag, dropped when the stars change
        ((RatingBar) rating.findViewById(R.id.rb_evaluating_stars)).setRating(4);
        tap(rating.findViewById(R.id.tv_evaluating_item1));
        tap(rating.findViewById(R.id.tv_evaluating_item2));
        // Only the two tags picked after the stars changed to 4 are sent.
        tap(rating.findViewById(R.id.tv_evaluating_confirm));
        Host.idle(2000);

        OrderEntity rated = serverOrder(app, uuid);
        assertEquals(4, (int) rated.getComment().getScore());
        // Tags are stored joined by commas, for example "a,b" splits into 2.
        assertEquals(2, rated.getComment().getEvaluateTag().split(",").length);
        screen = open(uuid);
        // Once rated, the stars on the completed view are display only.
        assertTrue(((RatingBar) screen.get().findViewById(R.id.rb_completed_stars)).isIndicator());

        // The start call records the intent on the detail screen; startNext then launches it.
        DriverDetailActivity.start(screen.get(), rated.getDriver().getUuid());
        Activity profile = Host.startNext(screen.get());
        Host.idle(1500);
        assertEquals(1, ((RecyclerView) profile.findViewById(R.id.rv_evaluations)).getAdapter().getItemCount());
        // The driver profile lists each tag followed by a space and its count, here the first tag
        // with 1.
        assertTrue(Host.visibleTexts(profile).contains(rated.getComment().getEvaluateTag().split(",")[0] + " 1"));
    }

    @Test
    public void sharesAPaidTaxiOrSpecialCarTrip() throws Exception {
        // Taxi and special car go through the same flow as the express order.
        for (CarType type : new CarType[]{CarType.TAXI, CarType.SPECIAL}) {
            String uuid = Host.order(type, NEAR_LAT, NEAR_LNG);
            server.acceptOrder(uuid);
            finished(uuid);
            app.getOrderRepository().rateDriver(uuid, null).toBlocking().first(); // wallet/pay: paid from the balance
            // rateDriver has paid the order, so the screen opens in its completed state with a
            // share view.
            tap(open(type, uuid).get().findViewById(R.id.tv_completed_share));
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat) != null);
        }
    }

    @Test
    public void complainsAndCallsThePolice() throws Exception {
        String uuid = finishedOrder(NEAR_LAT, NEAR_LNG);
        Activity screen = open(uuid).get();
        // Calling the police needs the alert's confirmation; the toast comes after the server's
        // reply.
        tap(screen.findViewById(R.id.tv_paying_police));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive));
        Host.idle(1500);
        assertEquals(Host.app().getString(R.string.call_police_success), ShadowToast.getTextOfLatestToast());

        // The need-help view opens the complaint screen on top of the detail screen.
        tap(screen.findViewById(R.id.tv_paying_need_help));
        Activity help = Host.startNext(screen);
        Host.idle(1500);
        // Picks the first complaint reason and commits it; the comment then has status 1.
        tap(((RecyclerView) help.findViewById(R.id.recycler_view)).getChildAt(0));
        tap(help.findViewById(R.id.btn_commit));
        Host.idle(1500);
        assertEquals(1, app.getOrderRepository().getComment(uuid).toBlocking().first().getStatus());
        assertEquals(Host.app().getString(R.string.receive_complain), ShadowToast.getTextOfLatestToast());
    }
}
