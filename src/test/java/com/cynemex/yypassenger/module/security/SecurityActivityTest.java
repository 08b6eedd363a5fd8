/*
 * Opens the side menu in a bare portrait activity, with an account logged in against a new backend
 * server, and follows two of its entries. The safety-centre test reads the emergency setting and
 * the contacts back from the server after each change, through onServer(), so each step is checked
 * against saved state as well as the screen. The share test checks the url the share page loads,
 * including the current session token.
 */
package com.cynemex.yypassenger.module.security;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.data.entity.EmergencyInfoEntity;
import com.cynemex.yypassenger.module.home.menu.MenuFragment;
import com.cynemex.yypassenger.module.web.ShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The safety centre and the share page, opened from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {

    private static final String MOBILE = "13805353001";
    private BackendServer server;
    private AppComponent app;
    private Activity host;

    @Before
    public void openTheMenu() throws Exception {
        server = BackendServer.start();
        app = Application.getAppComponent();
        // The process state is reset first, then the account logs in and routes are registered,
        // and only then is the menu built.
        Host.freshProcess();
        Host.logIn(server, MOBILE);
        Host.registerRoutes();
        PortraitActivity activity = Robolectric.buildActivity(PortraitActivity.class).setup().get();
        // commitNow attaches the menu at once, so its views exist when the tests look them up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MenuFragment.newInstance()).commitNow();
        Host.idle(1500);
        host = activity;
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Blocks on the first result of the emergency-info call, which gives what the server holds
     * now.
     */
    private EmergencyInfoEntity onServer() {
        return app.getFlightRepository().getEmergencyInfo().toBlocking().first();
    }

    @Test
    public void safetyCentreSwitchesTheSettingAndKeepsTheContacts() throws Exception {
        // Adds one contact on the server before the screen opens, so the first list shown must
        // already hold it.
        app.getFlightRepository().getInvoiceTitle("王海", "13905350001").toBlocking().first(); // emergency/addMember
        host.findViewById(R.id.tv_menu_security).performClick();
        ActivityController<SecurityActivity> screen = Robolectric.buildActivity(SecurityActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        Host.idle(1500);
        SecurityActivity security = screen.get();
        assertTrue(Host.visibleTexts(security).contains("王海"));
        CheckBox setting = (CheckBox) security.findViewById(R.id.cb_emergency);
        // The setting starts unchecked, and one click must turn the server status to 1.
        assertEquals(false, setting.isChecked());

        setting.performClick();
        Host.idle(1000);
        assertEquals(1, onServer().getEmergencyStatus());

        security.findViewById(R.id.tv_add_contact).performClick();
        Activity contact = Host.startNext(security);
        ((EditText) contact.findViewById(R.id.et_passenger_name)).setText("李娜");
        ((EditText) contact.findViewById(R.id.et_passenger_mobile)).setText("13905350002");
        contact.findViewById(R.id.tv_passenger_confirm).performClick();
        Host.idle(1000);
        // Pausing and resuming brings the screen back to the foreground, as after returning from
        // the add-contact screen. The server must then hold two contacts.
        screen.pause().resume();
        Host.idle(1500);
        assertEquals(2, onServer().getMembers().size());

        // The first row is 王海, the earlier contact. Deleting it must leave only 李娜 on the server
        // and one row on screen.
        View first = ((LinearLayout) security.findViewById(R.id.ll_contacts)).getChildAt(0);
        first.findViewById(R.id.tv_contact_delete).performClick();
        Host.idle(1500);
        assertEquals(1, onServer().getMembers().size());
        assertEquals("李娜", onServer().getMembers().get(0).getMemberName());
        assertEquals(1, ((LinearLayout) security.findViewById(R.id.ll_contacts)).getChildCount());
    }

    @Test
    public void shareItemOpensTheSharePageWithItsUrl() throws Exception {
        host.findViewById(R.id.tv_menu_share).performClick();
        Activity share = Host.startNext(host);
        assertTrue(String.valueOf(share), share instanceof ShareActivity);
        String url = shadowOf((WebView) share.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/yue/share_passenger?appid="));
        // The token comes from the same HTTP helper the app uses, so it is the one the login in
        // setup stored.
        assertTrue(url, url.contains("&token=" + RetrofitRequestTool.getToken(app.getHttpHelper())));
    }
}
