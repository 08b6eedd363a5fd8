/*
 * Opens the wallet, recharge, coupon and exchange screens for an account logged in against a new
 * backend server, and compares what they show with what the server holds. open() builds a screen
 * and waits for its first load. tap() clicks a view and returns the screen that click started,
 * after the same wait. Where the screen is not enough, the test reads the server state back
 * through the app's flight repository, blocking on the first result.
 */
package com.cynemex.yypassenger.module.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.module.coupon.CouponActivity;
import com.cynemex.yypassenger.module.exchange.ExchangeActivity;
import com.cynemex.yypassenger.module.recharge.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet (balance, details, recharge) and coupons (list, exchange a code). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private BackendServer server;
    private AppComponent app;

    @Before
    public void logIn() throws Exception {
        server = BackendServer.start();
        app = Application.getAppComponent();
        String mobile = "13805351018";
        // The balance of 50.0, the two coupons and the detail line asserted below are what the
        // server holds for this account after login.
        Host.logIn(server, mobile);
    }

    @After
    public void stop() {
        server.close();
    }

    private static <T extends Activity> T open(Class<T> type) {
        T screen = Robolectric.buildActivity(type).setup().get();
        Host.idle(1500);
        return screen;
    }

    /**
     * Clicks, builds the started screen and waits 1.5 s so its data has loaded before the caller
     * reads it.
     */
    private static Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Activity next = Host.startNext(from);
        Host.idle(1500);
        return next;
    }

    @Test
    public void walletShowsTheServersBalanceAndItsDetails() throws Exception {
        Activity wallet = open(WalletActivity.class);
        assertEquals("50.0", ((TextView) wallet.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("2张", ((TextView) wallet.findViewById(R.id.tv_coupon_count)).getText().toString());

        List<String> details = Host.visibleTexts(tap(wallet, R.id.tv_details));
        assertTrue(details.toString(), details.contains("新用户赠送") && details.contains("+50.0元"));
    }

    @Test
    public void rechargeShowsTheDenominationsAndReportsUnpaid() throws Exception {
        Activity recharge = tap(open(WalletActivity.class), R.id.tv_recharge);
        assertEquals(RechargeActivity.class, recharge.getClass());
        List<String> texts = Host.visibleTexts(recharge);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("50元", "100元", "赠送5元", "500元")));

        // Neither payment completes: Alipay reports 支付失败 and WeChat reports it is not installed.
        // The balance read back from the server therefore stays 50.0.
        recharge.findViewById(R.id.tv_alipay).performClick();
        Host.idle(1500);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        recharge.findViewById(R.id.tv_wechat).performClick();
        Host.idle(1500);
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(50.0, app.getFlightRepository().getWallet().toBlocking().first().getBalance(), 0.001);
    }

    @Test
    public void couponsEndWithAShortPageThatLeadsToExchange() throws Exception {
        Activity coupons = open(CouponActivity.class);
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.x_recycler_view);
        // Scrolls to the last position so the footer row is bound and visible along with the
        // coupons.
        list.scrollToPosition(2);
        Host.idle(300);
        assertTrue(Host.visibleTexts(coupons).containsAll(Arrays.asList("新人立减券", "快车九折券", "去兑换")));
        assertEquals(3, list.getAdapter().getItemCount()); // two coupons and the footer

        // After the scroll the last child is the footer row, and its tv_goto must open the
        // exchange screen.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_goto).performClick();
        assertEquals(ExchangeActivity.class, Host.startNext(coupons).getClass());
    }

    @Test
    public void exchangingAKnownCodeAddsACouponAndAnUnknownOneShowsItsMessage() throws Exception {
        ExchangeActivity exchange = open(ExchangeActivity.class);
        EditText code = (EditText) exchange.findViewById(R.id.et_exchange);
        code.setText("YANTAI10");
        exchange.findViewById(R.id.btn_exchange).performClick();
        Host.idle(1500);
        assertEquals(exchange.getString(R.string.exchange_success), dialogMessage());
        // A known code adds one coupon on the server, so two become three.
        assertEquals(3, app.getFlightRepository().getCoupons(1, null).toBlocking().first().size());

        // An unknown code must show the wrong-code string in the same dialog view.
        code.setText("NOSUCHCODE");
        exchange.findViewById(R.id.btn_exchange).performClick();
        Host.idle(1500);
        assertEquals(exchange.getString(R.string.exchange_wrong), dialogMessage());
    }

    /**
     * Both exchange outcomes put their message in tv_exchange of the latest dialog.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_exchange)).getText().toString();
    }
}
