/*
 * Runs the express tab through HomeTab against a BackendServer and checks the orders it sends. The
 * tests cover the estimate and a booked trip between two searched places, the refusal of too short
 * a trip, the restart of the no-driver countdown, and a rental package. Each test builds the tab
 * in openExpressTab and closes both the tab and the server afterwards. Orders are checked through
 * the server's raw record, read with lastOrder.
 */
package com.cynemex.yypassenger.module.home.express;

import com.alibaba.fastjson.JSONObject;
import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.home.HomeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The express tab estimates a trip between two picked places and orders it booked or as a rental. */
@RunWith(RobolectricTestRunner.class)
public class ExpressHostTest {

    private BackendServer server;
    private HomeTab home;

    @Before
    public void openExpressTab() throws Exception {
        server = BackendServer.start();
        home = new HomeTab(server, "/express/home", "13805350007");
    }

    @After
    public void stop() {
        // home stays null if the HomeTab constructor threw, and the server must still be closed.
        if (home != null) {
            home.close();
        }
        server.close();
    }

    @Test
    public void estimatesBetweenTwoPickedPlacesAndBooksTheTrip() {
        home.pick("烟台站", "烟台大悦城");
        // The first pair of places is too close together, so the tab shows a toast instead of an
        // estimate.
        assertEquals("很抱歉，暂不支持小于1公里的行程", ShadowToast.getTextOfLatestToast());

        home.app.getPaymentRepository().handleBack();
        home.pick("烟台站", "烟台大学");
        // The estimate is read from the presenter's cost and must match the shown text, formatted
        // in the CHINA locale to one decimal, so 12.34 is expected as "约12.3元".
        double estimate = ((ExpressHost) home.tab).presenter.cost.getActPaid();
        assertTrue(estimate > 0);
        assertEquals(String.format(Locale.CHINA, "约%.1f元", estimate), home.text(R.id.rl_confirm_lay, R.id.tv_cost));

        // Selects the second booking tab (position 1) before calling, which gives the booked
        // values checked below.
        home.tap(R.id.rl_confirm_lay, R.id.stl_taxi_confirm_booking_tab, 1);
        home.tap(R.id.rl_confirm_lay, R.id.tv_confirm_call_taxi, -1);
        JSONObject order = home.lastOrder();
        assertEquals(4, order.getIntValue("typeTrip"));
        assertEquals(2, order.getIntValue("typeTime"));
        // A booked trip must depart later than the moment of this check.
        assertTrue(order.getLongValue("deparTime") > System.currentTimeMillis());
        assertEquals("向阳街道烟台站", order.getString("originAddress")); // as the map names the picked place
        assertEquals("烟台大学", order.getString("destAddress"));
    }

    @Test
    public void aSecondNoDriverPromptCountsDownAfresh() {
        home.pick("烟台站", "烟台大学");
        home.tap(R.id.rl_confirm_lay, R.id.tv_confirm_call_taxi, -1);
        ExpressHost host = (ExpressHost) home.tab;
        host.onWaitingTimeout();
        Host.idle(3000);
        // A second prompt comes 3 s after the first. At 6.5 s after the first the order is still
        // open; 6.5 s after the second it is closed. So the countdown lasts more than 3.5 s and at
        // most 6.5 s, and it restarts from the second prompt.
        host.onWaitingTimeout();
        Host.idle(3500);
        assertEquals(1, home.lastOrder().getIntValue("mainStatus")); // the first prompt's countdown no longer cancels
        Host.idle(3000);
        assertEquals(5, home.lastOrder().getIntValue("mainStatus"));
    }

    @Test
    public void ordersARentalPackage() {
        // Position 2 of the home tab bar opens the rental panel, whose default package and price
        // are checked.
        home.tap(R.id.rl_home_lay, R.id.tl_home_tab, 2);
        assertEquals("4小时40公里", home.text(R.id.ll_rent_lay, R.id.tv_time_type));
        assertEquals("约298.0元", home.text(R.id.ll_rent_lay, R.id.tv_cost));

        home.tap(R.id.ll_rent_lay, R.id.tv_confirm_call, -1);
        JSONObject order = home.lastOrder();
        // The package uuid and trip type are read from the server's raw record, fields that
        // OrderEntity does not keep.
        assertEquals("rent-4h", order.getString("carModelsLevelUuid"));
        assertEquals(4, order.getIntValue("typeTripNew"));
    }
}
