/*
 * Checks the cancel-reason and cancel screens, the cost breakdown and the trip list, with login,
 * order setup and tapping taken from OrderDetailActivityTest. Each test gets a new BackendServer
 * and a plain Activity as its home. Screens are started from home with their static start methods
 * and picked up with next. What a screen shows, or what it changes, is compared with the order
 * read back from the server, and amounts on screen are turned into numbers with yuan.
 */
package com.cynemex.yypassenger.module.detail;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.module.cancelorder.CancelActivity;
import com.cynemex.yypassenger.module.cancelorderreason.CancelOrderReasonActivity;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.route.RouteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;

import static com.cynemex.yypassenger.module.detail.OrderDetailActivityTest.NEAR_LAT;
import static com.cynemex.yypassenger.module.detail.OrderDetailActivityTest.NEAR_LNG;
import static com.cynemex.yypassenger.module.detail.OrderDetailActivityTest.serverOrder;
import static com.cynemex.yypassenger.module.detail.OrderDetailActivityTest.takenOrder;
import static com.cynemex.yypassenger.module.detail.OrderDetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Cancelling an order, its cost breakdown and the list of trips. */
@RunWith(RobolectricTestRunner.class)
public class CancelCostTripsTest {

    private BackendServer server;
    private AppComponent app;
    /**
     * A plain activity used only to start screens from; the next activity it started is the screen
     * under test.
     */
    private Activity home;

    @Before
    public void logIn() throws Exception {
        server = BackendServer.start();
        app = OrderDetailActivityTest.logIn(server, "13805351002");
        home = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void stop() {
        server.close();
    }

    /** The screen the app started from home. */
    private Activity next() throws Exception {
        // Takes the activity home started last, then idles so that its server data has loaded.
        Activity screen = Host.startNext(home);
        Host.idle(1500);
        return screen;
    }

    /**
     * Drops the yuan sign and parses the rest, so "12.5元" gives 12.5; any other text left over
     * makes parseDouble throw.
     */
    private static double yuan(TextView text) {
        return Double.parseDouble(text.getText().toString().replace("元", ""));
    }

    @Test
    public void cancelsWithTheChosenReason() throws Exception {
        String uuid = takenOrder(server, NEAR_LAT, NEAR_LNG);
        // Submitting without a reason must be refused with the hint toast and must send nothing.
        CancelOrderReasonActivity.start(home, uuid);
        Activity reasons = next();
        tap(reasons.findViewById(R.id.tv_submit));
        assertEquals(Host.app().getString(R.string.not_select_reason_hint), ShadowToast.getTextOfLatestToast());

        tap(((RecyclerView) reasons.findViewById(R.id.rv_cancel_order_reason_list)).getChildAt(1)); // after the header
        tap(reasons.findViewById(R.id.tv_submit));
        Host.idle(1500);
        // Checked on the server, not on the screen: the order's main status has to be 5 and the
        // reason screen has to close.
        assertEquals(5, (int) serverOrder(app, uuid).getMainStatus());
        assertTrue(reasons.isFinishing());
    }

    @Test
    public void showsTheServersFeeAndCancels() throws Exception {
        String uuid = takenOrder(server, NEAR_LAT, NEAR_LNG);
        // After the driver arrives, the fee is read from the server's cancel info first, so the
        // amount on screen and the fare kept after cancelling are both compared with the same
        // number.
        server.arrive(uuid);
        double fee = app.getOrderRepository().getCancelInfo(uuid).toBlocking().first().getTotalFare();
        CancelActivity.start(home, CarType.EXPRESS, uuid);
        Activity cancel = next();
        assertEquals(fee, yuan((TextView) cancel.findViewById(R.id.tv_money)), 0.001);

        tap(cancel.findViewById(R.id.tv_btn_submit));
        Host.idle(1500);
        assertEquals(5, (int) serverOrder(app, uuid).getMainStatus());
        assertEquals(fee, serverOrder(app, uuid).getTotalFare(), 0.001);
    }

    @Test
    public void costItemsSumToTheTotal() throws Exception {
        String uuid = takenOrder(server, NEAR_LAT, NEAR_LNG);
        CostDetailActivity.startWithOrder(home, CarType.EXPRESS, uuid, null);
        Activity cost = next();
        RecyclerView items = (RecyclerView) cost.findViewById(R.id.recycler_view);
        double sum = 0;
        // Adds up the amounts of the item rows that are laid out; there must be at least two of
        // them.
        for (int i = 0; i < items.getChildCount(); i++) {
            sum += yuan((TextView) items.getChildAt(i).findViewById(R.id.tv_money));
        }
        assertTrue(items.getChildCount() >= 2);
        double total = yuan((TextView) cost.findViewById(R.id.tv_money));
        // A tolerance of 0.05 lets displayed amounts be rounded, for the total against the server
        // fare and for the items against the total.
        assertEquals(serverOrder(app, uuid).getTotalFare(), total, 0.05);
        assertEquals(total, sum, 0.05);
    }

    @Test
    public void listsMyTripsPageByPage() throws Exception {
        // Eleven orders, each taken and then cancelled with a reason, give eleven trips: ten on
        // the first page, and the eleventh once scrolling reaches the end.
        for (int i = 0; i < 11; i++) {
            String uuid = takenOrder(server, NEAR_LAT, NEAR_LNG);
            app.getOrderRepository().confirmCancel(uuid, "行程有变，暂不需要用车").toBlocking().first();
        }
        RouteActivity.start(home);
        Activity trips = next();
        RecyclerView list = (RecyclerView) trips.findViewById(R.id.x_recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        Host.idle(1500);
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
