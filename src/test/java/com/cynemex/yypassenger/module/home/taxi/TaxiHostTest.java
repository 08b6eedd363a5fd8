/*
 * Drives the taxi home tab against a new backend server, with origin and destination already
 * picked in setup. One test fills in the rider, a message to the driver and a dispatch fee, places
 * the order, checks what the server received, then cancels from the waiting panel. The other test
 * checks the confirmation that back-pressing while waiting asks for. Visible panels are checked
 * through shown(), which looks inside the tab fragment's view.
 */
package com.cynemex.yypassenger.module.home.taxi;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynemex.view.wheel.widget.WheelView;
import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.home.HomeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A taxi between two picked places, with a rider, a word to the driver and a dispatch fee; waiting; cancel. */
@RunWith(RobolectricTestRunner.class)
public class TaxiHostTest {

    private BackendServer server;
    private HomeTab home;

    /**
     * Both tests start from the confirm panel, with 烟台站 to 烟台大学 already picked.
     */
    @Before
    public void openTaxiTab() throws Exception {
        server = BackendServer.start();
        home = new HomeTab(server, "/taxi/home", "13805350010");
        home.pick("烟台站", "烟台大学");
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void ordersWithRiderWordAndFeeThenWaitsAndCancels() throws Exception {
        home.tap(R.id.rl_confirm_lay, R.id.ll_confirm_person, -1);
        // Builds the rider screen that the tap just asked to start, and fills it in as a user
        // would.
        Activity rider = Host.startNext(home.screen.get());
        ((EditText) rider.findViewById(R.id.et_passenger_name)).setText("李四");
        ((EditText) rider.findViewById(R.id.et_passenger_mobile)).setText("13905350123");
        // Confirming returns to the confirm panel, where tv_confirm_person must then show the
        // name.
        rider.findViewById(R.id.tv_passenger_confirm).performClick();

        home.tap(R.id.rl_confirm_lay, R.id.ll_confirm_words, -1);
        Activity word = Host.startNext(home.screen.get());
        // Waits for the phrase tags to load, then lays the list out at full width with unbounded
        // height so every tag gets a child view to tap.
        Host.idle(1500);
        RecyclerView phrases = (RecyclerView) word.findViewById(R.id.rv_word_tags);
        phrases.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        phrases.layout(0, 0, 1080, phrases.getMeasuredHeight());
        // The first tag is tapped before the text is typed. The expected remark puts the tag
        // first, then a full-width comma, then the typed text.
        phrases.getChildAt(0).performClick();
        ((EditText) word.findViewById(R.id.et_word)).setText("我在北门");
        word.findViewById(R.id.tv_word_confirm).performClick();
        home.back();
        assertEquals("李四", home.text(R.id.rl_confirm_lay, R.id.tv_confirm_person));
        assertEquals("有大件行李，我在北门", home.text(R.id.rl_confirm_lay, R.id.tv_confirm_words));

        home.tap(R.id.rl_confirm_lay, R.id.ll_confirm_scheduling_fee, -1);
        // The fee picker is a dialog, not an activity, so it is fetched as the latest dialog.
        Dialog fee = ShadowDialog.getLatestDialog();
        ((WheelView) ((ViewGroup) fee.findViewById(R.id.ll_wheel_container)).getChildAt(0)).setCurrentItem(5);
        fee.findViewById(R.id.tv_wheel_confirm).performClick();
        home.tap(R.id.rl_confirm_lay, R.id.tv_confirm_call_taxi, -1);

        JSONObject order = home.lastOrder();
        assertEquals(1, order.getIntValue("typeTrip"));
        assertEquals("向阳街道烟台站", order.getString("originAddress")); // as the map names the picked place
        assertEquals("烟台大学", order.getString("destAddress"));
        assertEquals("李四", order.getJSONObject("passenger").getString("actualName"));
        assertEquals("有大件行李，我在北门", order.getString("remark"));
        assertEquals(5.0, order.getDoubleValue("serviceFare"), 0);
        assertTrue(shown(R.id.rl_waiting_lay));
        // The timer started just now, so only 00:00 to 00:09 is accepted.
        assertTrue(home.text(R.id.rl_waiting_lay, R.id.tv_waiting_time).matches("00:0\\d"));

        home.tap(R.id.rl_waiting_lay, R.id.tv_cancel_order, -1);
        // Confirms the cancel alert. The 2.5 s wait lets the cancel reach the server before
        // mainStatus is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive).performClick();
        Host.idle(2500);
        // A cancelled order reads mainStatus 5, while one still waiting reads 1 in the next test.
        assertEquals(5, home.lastOrder().getIntValue("mainStatus"));
        assertTrue(shown(R.id.rl_home_lay));
    }

    /** The back key while waiting does not give the order up: it asks first, and "wait a while" keeps waiting. */
    @Test
    public void backWhileWaitingAsksFirst() {
        home.tap(R.id.rl_confirm_lay, R.id.tv_confirm_call_taxi, -1);
        // Calls the repository's exit-press handler directly instead of sending a back key event.
        home.app.getPaymentRepository().handleExitPress();
        Host.idle(300);

        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定不等了吗？", ((TextView) ask.findViewById(R.id.tv_alert_title)).getText().toString());
        // The negative button keeps the order, so mainStatus stays 1 and the waiting panel stays
        // visible.
        ask.findViewById(R.id.tv_alert_negative).performClick();
        Host.idle(300);
        assertEquals(1, home.lastOrder().getIntValue("mainStatus"));
        assertTrue(shown(R.id.rl_waiting_lay));
    }

    /**
     * Looks the panel up in the tab fragment's own view, not the activity. An id missing from that
     * view gives null and so a NullPointerException.
     */
    private boolean shown(int panel) {
        return home.tab.getView().findViewById(panel).getVisibility() == View.VISIBLE;
    }
}
