/*
 * Logs in through the login screen against a backend server, first with a code known to be wrong
 * and then with the code the server recorded for the mobile. It then bans the account while the
 * home screen and background services run, and expects a logout to the login screen. Both login
 * checks read the shared passenger repository from the app component, so they see the state the
 * screens change.
 */
package com.cynemex.yypassenger.module.login;

import android.widget.EditText;

import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.module.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with the phone and the code the server sent (a wrong code shows the server's error); a ban logs out to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginLogoutTest {

    private static final String MOBILE = "13805350002";
    private BackendServer server;
    /**
     * Taken from the application component, so isLoggedIn reflects what the login and logout flows
     * store there.
     */
    private final PassengerRepository passengers = Application.getAppComponent().getUserRepository();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        Host.grantPermissions();
        Host.setLocation(Host.LAT, Host.LNG);
        Host.registerRoutes();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Types the code, taps login and waits 1.5 s for the server's answer.
     */
    private void logIn(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        Host.idle(1500);
    }

    @Test
    public void logsInWithTheSentCodeAndOutWhenTheAccountIsBanned() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(MOBILE);
        login.findViewById(R.id.btn_send_code).performClick();
        Host.idle(1500);
        // Reads the code the server generated for this mobile, so the test needs no fixed code.
        String code = server.lastCode(MOBILE);
        // Picks a code that must differ from the real one: 9999 if the server sent 0000, otherwise
        // 0000.
        logIn(login, "0000".equals(code) ? "9999" : "0000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(passengers.isLoggedIn());
        logIn(login, code);
        assertTrue(passengers.isLoggedIn());
        assertTrue(login.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Background services are started by hand. The waits before and after the ban give them
        // time to connect and then to receive it.
        Host.startServices();
        Host.idle(2000);
        server.ban(MOBILE);
        Host.idle(2000);
        // Confirming the alert logs out, and home then queues the login screen, which is checked
        // through that intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive).performClick();
        assertFalse(passengers.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
