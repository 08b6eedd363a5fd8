/*
 * Drives the special-car home tab against a new backend server for each test, through a HomeTab
 * helper built for one path and one mobile number. Each test taps views named by a container id
 * and a view id, and reads back the text shown. It then checks the order the server last received,
 * through home.lastOrder(). Setup starts the server before it builds the tab, and teardown closes
 * the tab before the server.
 */
package com.cynemex.yypassenger.module.home.special;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.flightno.FlightNoActivity;
import com.cynemex.yypassenger.module.home.HomeTab;
import com.cynemex.yypassenger.module.selectairport.SelectAirportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The special-car tab books a trip, an airport pick-up with its flight number, and a rental. */
@RunWith(RobolectricTestRunner.class)
public class HolderHostTest {

    private BackendServer server;
    private HomeTab home;

    /**
     * Runs before every test, so each test gets a new server and a tab built against it for this
     * mobile number.
     */
    @Before
    public void openSpecialTab() throws Exception {
        server = BackendServer.start();
        home = new HomeTab(server, "/special/home", "13805350008");
    }

    @After
    public void stop() {
        // home stays null if the HomeTab constructor threw. Closing it then would throw
        // NullPointerException and skip server.close().
        if (home != null) {
            home.close();
        }
        server.close();
    }

    @Test
    public void showsTheServersEstimateAndBooksTheTrip() {
        home.pick("烟台站", "烟台大学");
        // Reads the fare from the presenter's cost rather than hard-coding it, so the assertion
        // follows whatever estimate was received. The cast needs home.tab to be a HolderHost.
        double estimate = ((HolderHost) home.tab).presenter.cost.getActPaid();
        // Locale.CHINA fixes the number format, and %.1f keeps one decimal: an estimate of 23.46
        // is shown as 约23.5元.
        assertEquals(String.format(Locale.CHINA, "约%.1f元", estimate), home.text(R.id.rl_confirm_lay, R.id.tv_cost));

        // Chooses entry 1 of the booking tab strip before confirming, and the typeTime asserted
        // below is checked after this choice.
        home.tap(R.id.rl_confirm_lay, R.id.stl_taxi_confirm_booking_tab, 1);
        home.tap(R.id.rl_confirm_lay, R.id.tv_confirm_call_taxi, -1);
        // The assertions read what the app sent to the server, not what it displays.
        JSONObject order = home.lastOrder();
        assertEquals(2, order.getIntValue("typeTrip"));
        assertEquals(2, order.getIntValue("typeTime"));
        assertEquals("level-comfort", order.getString("carModelsLevelUuid"));
        assertEquals("烟台大学", order.getString("destAddress"));
    }

    @Test
    public void picksUpAtTheChosenAirportWithTheFlightNumber() {
        // Switches the home tab strip to entry 2, whose panel ll_transfer_lay the next steps use.
        home.tap(R.id.rl_home_lay, R.id.tl_home_tab, 2);
        home.tap(R.id.ll_transfer_lay, R.id.tv_transferpick_origin, -1);
        // Robolectric does not start activities by itself. The airport picker is built from the
        // intent the home screen queued, so it gets the same extras.
        Activity airports = Robolectric.buildActivity(SelectAirportActivity.class,
                shadowOf(home.screen.get()).getNextStartedActivity()).setup().get();
        // Waits for the airport list to load, then measures and lays out the RecyclerView by hand.
        // Without a layout it has no child views, and getChildAt(0) would return null.
        Host.idle(1500);
        RecyclerView list = airports.findViewById(R.id.rv_airport);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // Tapping a row finishes the picker, which is how the choice goes back to home.
        assertTrue(airports.isFinishing());

        // Sets the destination directly in the data repository instead of driving a second picker.
        home.app.getDataRepository().setDestination(home.place("烟台大悦城"));
        home.back();
        assertEquals("烟台蓬莱国际机场", home.text(R.id.ll_transfer_lay, R.id.tv_transferpick_origin));

        // The flight-number screen is built on its own, with no intent from home. Its accepted
        // number is then expected on the confirm panel after home.back().
        FlightNoActivity flights = Robolectric.buildActivity(FlightNoActivity.class).setup().get();
        EditText number = flights.findViewById(R.id.et_input_number);
        number.setText("12345");
        // A number of digits only, such as 12345, is rejected with a toast and the screen stays
        // open. CA1234 is accepted and finishes the screen.
        number.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("请输入正确的航班号", ShadowToast.getTextOfLatestToast());
        assertFalse(flights.isFinishing());
        number.setText("CA1234");
        number.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue(flights.isFinishing());

        home.back();
        assertEquals("CA1234", home.text(R.id.rl_confirm_lay, R.id.tv_flight_number));
        home.tap(R.id.rl_confirm_lay, R.id.tv_confirm_call_taxi, -1);
        JSONObject order = home.lastOrder();
        assertEquals("烟台蓬莱国际机场", order.getString("originAddress"));
        assertEquals("CA1234", order.getString("flightNumber"));
        // The pick-up order carries typeTripNew 5, and the rental test below expects 4. Both are
        // pinned exactly as the server receives them.
        assertEquals(5, order.getIntValue("typeTripNew"));
    }

    @Test
    public void ordersARentalPackage() {
        // Entry 3 opens the rental panel, and the asserts pin its default package and price.
        home.tap(R.id.rl_home_lay, R.id.tl_home_tab, 3);
        assertEquals("4小时40公里", home.text(R.id.ll_rent_lay, R.id.tv_time_type));
        assertEquals("约298.0元", home.text(R.id.ll_rent_lay, R.id.tv_cost));

        home.tap(R.id.ll_rent_lay, R.id.tv_confirm_call, -1);
        JSONObject order = home.lastOrder();
        assertEquals(2, order.getIntValue("typeTrip"));
        assertEquals(4, order.getIntValue("typeTripNew"));
        // The rental is ordered with no destination, so the field is absent and getString gives
        // null.
        assertNull(order.getString("destAddress"));
    }
}
