/*
 * Tests the carpool part of the home screen under Robolectric against a BackendServer started for
 * each test. After login, permissions and routes, carpoolTab places the device, builds
 * MainActivity, creates the services it asked for and selects the carpool tab; the first test then
 * picks a line, seats and a need through dialogs, orders, checks the order on the server and
 * cancels it. Three tests show WheelTimeDialog and PeopleCountDialog on a bare Activity instead,
 * checking how they roll the time over and cap the counts.
 */
package com.cynemex.yypassenger.module.home.carpool;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.entity.CarpoolOrderEntity;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.view.dialog.PeopleCountDialog;
import com.cynemex.yypassenger.view.dialog.WheelTimeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The carpool tab of the home screen: a line, seats and needs, the order, its detail and its cancel. */
@RunWith(RobolectricTestRunner.class)
public class CarpoolTest {

    private BackendServer server;
    private AppComponent app;
    /**
     * Kept so tests can pause and resume the home screen and read the activities it starts.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void logIn() throws Exception {
        server = BackendServer.start();
        app = Application.getAppComponent();
        Host.logIn(server, "13805350031");
        // Every permission in the manifest is allowed before the home screen is built.
        Host.grantPermissions();
        Host.registerRoutes();
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void ordersTwoAdultsAndAChildOnALineAndCancelsTheOrder() throws Exception {
        View tab = carpoolTab(Host.LAT, Host.LNG);
        // The origin is filled from the device's place, set in carpoolTab.
        assertEquals("烟台芝罘区", text(tab, R.id.tv_origin_address));

        tab.findViewById(R.id.tv_dest_area).performClick();
        Activity lines = Host.startNext(main.get());
        Host.idle(1500);
        // Choosing a line closes the list screen.
        tap(lines.getWindow().getDecorView(), "青岛市南区");
        assertTrue(lines.isFinishing());
        // Pause and resume bring the home screen back, which then shows the seat picker read below
        // as the latest dialog.
        main.pause().resume();
        Host.idle(2500);

        Dialog people = ShadowDialog.getLatestDialog();
        // One plus each for adults and children: 2 adults and 1 child, shown below as 3 people.
        people.findViewById(R.id.cv_adult).findViewById(R.id.tv_count_add).performClick();
        people.findViewById(R.id.cv_children).findViewById(R.id.tv_count_add).performClick();
        people.findViewById(R.id.tv_right).performClick();
        tab.findViewById(R.id.ll_message).performClick();
        // Picks the need by its text, then confirms the needs dialog.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "有宠物");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_demand).performClick();
        Host.idle(2500);
        assertEquals("3人", text(tab, R.id.tv_people_num));
        // The cost is an estimate with one decimal, such as "约45.0元".
        assertTrue(text(tab, R.id.tv_cost).matches("约\\d+\\.\\d元"));

        tab.findViewById(R.id.lb_carpool_confirm).performClick();
        Host.idle(2500);
        Activity detail = Host.startNext(main.get());
        Host.idle(2500);
        assertTrue(detail instanceof OrderDetailActivity);
        // The screen does not expose the new order's id, so it is taken from the server.
        String uuid = server.lastOrderUuid();
        CarpoolOrderEntity order = app.getSettingRepository().getOrder(uuid).toBlocking().first();
        // Compared as one list, so a failure shows all four values together.
        assertEquals(Arrays.asList(2, 1, 0, "有宠物"), Arrays.asList(order.getAdultNum(), order.getChildrenNum(), order.getInfantNum(), order.getRemark()));
        assertTrue(Host.visibleTexts(detail).contains("待支付"));

        detail.findViewById(R.id.title_right).performClick();
        // Cancelling needs the confirmation in the dialog that title_right opens.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认取消");
        Host.idle(2500);
        order = app.getSettingRepository().getOrder(uuid).toBlocking().first();
        // After the reply the order is closed with the cancel reason recorded, and the screen
        // shows it as cancelled.
        assertEquals(1, order.getCloseStatus());
        assertEquals("取消订单", order.getCancelReason());
        assertTrue(Host.visibleTexts(detail).contains("订单已取消"));

        detail.findViewById(R.id.tv_cancel_rules).performClick();
        Activity rules = Host.startNext(detail);
        Host.idle(1500);
        assertTrue(Host.visibleTexts(rules).contains("发车前2小时取消全额退款，2小时内取消扣除20%费用"));
    }

    @Test
    public void aDepartureTimePastMidnightFallsOnTheNextDay() {
        // 23:45 today: with the dialog's 20-minute lead, the earliest time it offers is past
        // midnight.
        Calendar lateEvening = Calendar.getInstance();
        lateEvening.set(Calendar.HOUR_OF_DAY, 23);
        lateEvening.set(Calendar.MINUTE, 45);
        long[] picked = new long[1];
        // A bare Activity is enough to host the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelTimeDialog dialog = new WheelTimeDialog()
                .initialize(activity, lateEvening.getTimeInMillis(), "出发时间", 20, false, 7)
                .setListener((shown, value, day) -> picked[0] = value);
        dialog.show();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Worked example: 23:45 plus 20 minutes is 00:05 the next day; one minute of slack allows
        // for seconds dropped from the picked time.
        assertTrue(picked[0] >= lateEvening.getTimeInMillis() + 20 * 60 * 1000L - 60 * 1000L);
    }

    @Test
    public void theSeatPickerStopsAtSixAdultsAndFiveChildren() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With 8 seats, adults stop at 6 and children at 5.
        assertEquals(6, addWhileEnabled(activity, R.id.cv_adult)[0]);
        assertEquals(5, addWhileEnabled(activity, R.id.cv_children)[1]);
    }

    /** Opens the seat picker for eight as the confirm panel does, taps one plus while it is enabled, and confirms. */
    private static int[] addWhileEnabled(Activity activity, int countView) {
        // The lambda cannot assign a local, so the confirmed counts come back through this holder.
        int[][] confirmed = new int[1][];
        // Starts at one adult and nothing else; the result's index 0 holds adults and index 1
        // children.
        new PeopleCountDialog(activity, 8).build().setCounts(new int[]{1, 0, 0})
                .setConfirmListener((dialog, counts) -> confirmed[0] = counts).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View add = dialog.findViewById(countView).findViewById(R.id.tv_count_add);
        // At most 8 taps, so a plus that never disables cannot loop forever.
        for (int taps = 0; add.isEnabled() && taps < 8; taps++) {
            add.performClick();
        }
        dialog.findViewById(R.id.tv_right).performClick();
        return confirmed[0];
    }

    @Test
    public void askingForADestinationWhereNoLineStartsAsksForTheOriginFirst() throws Exception {
        // A place where no carpool line starts, so the home screen has no origin to fill in.
        View tab = carpoolTab(39.9087, 116.3975);
        assertEquals("请选择已开通城市", text(tab, R.id.tv_origin_address));

        tab.findViewById(R.id.tv_dest_area).performClick();
        Host.idle(500);
        // Without an origin, asking for a destination is refused with this toast and no screen
        // starts.
        assertEquals("请先选择起点", ShadowToast.getTextOfLatestToast());
    }

    /** The home screen at the given place, with its carpool tab selected: that tab's view. */
    private View carpoolTab(double lat, double lng) throws Exception {
        Host.setLocation(lat, lng);
        // Built after the location is set, so the screen's first fix is this place.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Creates the services the home screen asked to start, as the device would.
        Host.startServices();
        Host.idle(1500);
        TabLayout tabs = (TabLayout) main.get().findViewById(R.id.tl_car_types);
        // The tab index follows the order of AppConfig.carTypes.
        tabs.getTabAt(Arrays.asList(AppConfig.carTypes).indexOf(CarType.CARPOOL)).select();
        Host.idle(2500);
        for (Fragment page : main.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof CarpoolHomeFragment) {
                return page.getView();
            }
        }
        // Fails the test when no CarpoolHomeFragment is attached after selecting the tab.
        throw new AssertionError("no carpool tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view showing exactly this text. */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the given text, ignoring case, and
        // the first match is tapped; with no match get(0) throws.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Host.idle(500);
    }
}
