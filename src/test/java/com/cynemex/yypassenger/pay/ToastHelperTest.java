package com.cynemex.yypassenger.pay;

import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.event.CodeMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** An Alipay payment as the order screens run it: Alipay can't be had, so it is reported unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {

    /**
     * The codes are kept in the order the bus delivers them, which the final assert compares as a
     * string.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onPayEvent(CodeMessage message) {
        codes.add(message.code);
    }

    @After
    public void tearDown() {
        // Unregistering in @After means a failed assert doesn't leave this instance subscribed to
        // the default bus.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void alipayPaymentIsReportedNotPaid() {
        // Registered before paying, so no event the payment posts is missed.
        EventBus.getDefault().register(this);
        PortraitActivity activity = Robolectric.buildActivity(PortraitActivity.class).create().get();

        ToastHelper.getInstance(activity).pay2("out_trade_no=T1&total_amount=12.50");
        // Polls for at most 50 × 20 ms = 1 s and stops as soon as two codes have arrived.
        for (int i = 0; i < 50 && codes.size() < 2; i++) {
            Host.idle(20);
        }

        // 2: not paid; 3: the failure the order screens act on. Never 1 (paid).
        assertEquals("[2, 3]", codes.toString());
    }
}
