/*
 * Exercises the account screens under Robolectric against a BackendServer that each test starts
 * and closes. Setup logs the passenger in through the app's own repositories, then each test seeds
 * data (finished trips, cancelled orders) through the order repository and server calls, opens a
 * screen with open(), taps its views and checks both what the window shows and what the
 * repositories read back from the server. The order of setup matters: the server must run before
 * Host.logIn asks it for the code it sent, and Host.freshProcess must reset the shared process
 * state before any screen exists.
 */
package com.cynemex.yypassenger.module;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.WebPage;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.entity.InvoiceHistoryEntity;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.params.OrderParam;
import com.cynemex.yypassenger.module.custom.CustomActivity;
import com.cynemex.yypassenger.module.invoice.InvoiceActivity;
import com.cynemex.yypassenger.module.invoice.billing.BillingActivity;
import com.cynemex.yypassenger.module.invoice.history.HistoryActivity;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.message.MessageActivity;
import com.cynemex.yypassenger.module.person.PersonActivity;
import com.cynemex.yypassenger.module.setting.SettingActivity;
import com.cynemex.yypassenger.module.setting.changeaddress.ChangeAddressActivity;
import com.cynemex.yypassenger.module.web.H5Activity;
import com.cynemex.yypassenger.module.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoice, messages, help centre and feedback, profile, settings and web pages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private static final String MOBILE = "13805352001";
    private BackendServer server;
    /**
     * The application component; Host.logIn goes through this same component, so the repository
     * checks below read with the session the screens use.
     */
    private AppComponent app;

    @Before
    public void logIn() throws Exception {
        // Started first because Host.logIn reads the verification code this server recorded for
        // MOBILE.
        server = BackendServer.start();
        app = Application.getAppComponent();
        // Drops the EventBus default instance so screens left open by earlier tests in this JVM
        // stop receiving events, and turns ButterKnife's bound clicks back on.
        Host.freshProcess();
        Host.logIn(server, MOBILE);
        // Writes the ARouter table names into its SharedPreferences cache and re-runs
        // LogisticsCenter.init, so navigation from the screens opened later resolves.
        Host.registerRoutes();
    }

    @After
    public void stop() {
        // Each @Before starts a new server, so each test must close its own.
        server.close();
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        // setClass keeps the caller's extras on the intent; setup() runs the activity through
        // create, start and resume.
        Activity activity = Robolectric.buildActivity(screen, intent.setClass(Host.app(), screen)).setup().get();
        // Gives requests made while the screen starts 1.5 s to finish on io threads and post their
        // results to the main looper before the test reads any views.
        Host.idle(1500);
        return activity;
    }

    /** An express order, created through the app's order repository. */
    private String order() {
        // Unlike Host.expressOrder, this also sets origin and destination addresses on the order.
        OrderParam trip = new OrderParam();
        trip.setTypeModule(CarType.toCode(CarType.EXPRESS));
        trip.setOriginAddress("烟台市政府");
        trip.setDestAddress("烟台火车站");
        trip.setOriginLat(Host.LAT);
        trip.setOriginLng(Host.LNG);
        trip.setDestLat(37.5300);
        trip.setDestLng(121.4100);
        // Blocks until the server answers, so the uuid exists before the server calls that follow
        // use it.
        return app.getOrderRepository().createOrder(trip).toBlocking().first().getUuid();
    }

    @Test
    public void billsTwoTripsAndTheInvoiceIsInTheHistory() throws Exception {
        // Two trips, so the billing list should hold two rows and check_all can bill both into one
        // invoice.
        for (int i = 0; i < 2; i++) {
            String uuid = order();
            // Each order is taken, reached, started and finished before it is paid.
            server.acceptOrder(uuid);
            server.arrive(uuid);
            server.startTrip(uuid);
            server.finishTrip(uuid);
            app.getOrderRepository().rateDriver(uuid, null).toBlocking().first(); // wallet/pay: paid from the balance
        }
        // ShadowDialog keeps dialogs from earlier steps, so the check below compares with this
        // count instead of an absolute number.
        int dialogs = ShadowDialog.getShownDialogs().size();
        open(InvoiceActivity.class, new Intent());
        assertTrue(ShadowDialog.getShownDialogs().size() > dialogs); // the loader while the wallet loads
        Activity billing = open(BillingActivity.class, new Intent().putExtra("BILLING_TYPE", 1));
        // Exactly the two paid trips should be offered for billing.
        assertEquals(2, ((RecyclerView) billing.findViewById(R.id.x_recycler_view)).getAdapter().getItemCount());
        billing.findViewById(R.id.check_all).performClick();
        // Lets ButterKnife's debounce re-enable clicks before btn_next is tapped; without it that
        // tap would be dropped.
        Host.idle(100);
        billing.findViewById(R.id.btn_next).performClick();
        // Launches the information screen that btn_next started from billing.
        Activity information = Host.startNext(billing);
        information.findViewById(R.id.btn_submit).performClick();
        // An empty header must be refused with this toast before any request is sent.
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
        ((EditText) information.findViewById(R.id.et_header)).setText("烟台海岸科技有限公司");
        ((EditText) information.findViewById(R.id.et_email)).setText("fp@example.com");
        information.findViewById(R.id.btn_submit).performClick();
        Host.idle(1500);

        // Exactly one invoice must result, covering both trips.
        List<InvoiceHistoryEntity> invoices = app.getFlightRepository().getInvoiceHistory(1).toBlocking().first();
        assertEquals(1, invoices.size());
        assertEquals(2, invoices.get(0).getCheckType());
        // Once invoiced, the trips no longer appear among the billings, so they cannot be billed a
        // second time.
        assertEquals(0, app.getFlightRepository().getBillings(1, 1).toBlocking().first().size());
        // The history screen shows the header after its label, as one text.
        assertTrue(Host.visibleTexts(open(HistoryActivity.class, new Intent())).contains("发票抬头：烟台海岸科技有限公司"));
    }

    @Test
    public void messagesListPageByPage() throws Exception {
        for (int i = 0; i < 10; i++) { // each cancelled order leaves a message; with the welcome one, 11
            app.getOrderRepository().confirmCancel(order(), null).toBlocking().first();
        }
        Activity messages = open(MessageActivity.class, new Intent());
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.x_recycler_view);
        // The first page shows 10 of the 11 messages; the 11th arrives only when a second page is
        // loaded.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolls far past the end so the list asks for its next page; the idle lets that request
        // return.
        list.scrollBy(0, 100000);
        Host.idle(1500);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void helpCentreOpensItsPagesAndFeedbackIsListedBack() throws Exception {
        Activity help = open(CustomActivity.class, new Intent());
        RecyclerView problems = (RecyclerView) help.findViewById(R.id.recyclerView);
        // The problem list is filled from the server, so it must not be empty.
        assertTrue(problems.getAdapter().getItemCount() > 0);
        // The first problem row opens an H5Activity whose WebView loads a help page path.
        problems.getChildAt(0).performClick();
        Activity page = Host.startNext(help);
        assertTrue(page instanceof H5Activity);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().contains("/h5/help/"));

        // Online service opens a WebActivity whose URL carries the session token in its query.
        help.findViewById(R.id.ll_online).performClick();
        Activity chat = Host.startNext(help);
        assertTrue(chat instanceof WebActivity);
        assertTrue(shadowOf((WebView) chat.findViewById(R.id.web_view)).getLastLoadedUrl().contains("/kf/passenger/index?token="));

        help.findViewById(R.id.ll_feedback).performClick();
        Activity feedback = Host.startNext(help);
        // Lets the feedback screen finish loading before the text is typed.
        Host.idle(1000);
        ((EditText) feedback.findViewById(R.id.et_advice)).setText("司机服务很好，车内干净");
        feedback.findViewById(R.id.btn_advice).performClick();
        Host.idle(1500);
        // The submitted text must be the first feedback the server returns, and the screen must
        // list it after the reply.
        assertEquals("司机服务很好，车内干净", app.getTripRepository().getFeedbacks(1).toBlocking().first().get(0).getContent());
        assertTrue(Host.visibleTexts(feedback).contains("司机服务很好，车内干净"));
    }

    @Test
    public void profileChangesNameAndSexOnTheServer() throws Exception {
        Activity person = open(PersonActivity.class, new Intent());
        EditText name = (EditText) person.findViewById(R.id.et_name);
        // A name of only spaces counts as empty, so the save is refused with this toast.
        name.setText("  ");
        person.findViewById(R.id.tx_head_right).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        name.setText("小海");
        person.findViewById(R.id.ll_sex).performClick();
        // The sex is picked in a dialog; the server then stores "2" for this choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        person.findViewById(R.id.tx_head_right).performClick();
        Host.idle(1500);
        // A successful save closes the profile screen.
        assertTrue(person.isFinishing());
        PassengerEntity saved = app.getUserRepository().getPassenger().toBlocking().first();
        assertEquals("小海", saved.getNickname());
        assertEquals("2", saved.getSex());
    }

    @Test
    public void settingsOpenAboutAndAddressesAndLogOut() throws Exception {
        Activity settings = open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.ll_about).performClick();
        Activity about = Host.startNext(settings);
        // The expected URL is the base URL, the page path and three query parameters in this
        // order; any change to how the app builds it breaks this equality.
        assertEquals(ApiUrls.getBaseUrl() + WebPage.ABOUT_US.getFullUrl() + "&version=1.1.3&identify=2&apptype=2",
                shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl());

        settings.findViewById(R.id.ll_address).performClick();
        // Only the started intent is checked; ChangeAddressActivity itself is never launched.
        assertEquals(ChangeAddressActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        Host.idle(100); // the bound clicks drop a second tap that comes at once
        settings.findViewById(R.id.ll_logout).performClick();
        // Logging out needs the confirmation in the alert; the tap on ll_logout alone only shows
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive).performClick();
        Host.idle(1500);
        // After the reply the repository reports logged out and the settings screen has started
        // LoginActivity.
        assertFalse(app.getUserRepository().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
