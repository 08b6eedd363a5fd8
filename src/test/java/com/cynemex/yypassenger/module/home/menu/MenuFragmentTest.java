/*
 * Opens MainActivity against a BackendServer, opens the side drawer from the header and checks
 * where its entries lead. openMenu taps the header, runs the main looper in two 500 ms frames with
 * a screenshot each, and asserts the drawer is open at the start edge. nextScreen taps an entry
 * and returns the class name of the activity it started. setUp does not log in, so each test
 * decides: one logs in and expects the trip list, the other stays logged out and expects the login
 * screen.
 */
package com.cynemex.yypassenger.module.home.menu;

import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.route.RouteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The side menu opens from the home header, shows the passenger and opens its entries (login first when logged out). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuFragmentTest {

    private static final String MOBILE = "13805350004";
    private BackendServer server;
    private final AppComponent app = Application.getAppComponent();

    @Before
    public void setUp() throws Exception {
        // No login here, so the logged-out test keeps a logged-out state and the other test logs
        // in on its own.
        server = BackendServer.start();
        Host.grantPermissions();
        Host.setLocation(Host.LAT, Host.LNG);
        Host.registerRoutes();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private MainActivity openMenu() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle(1500);
        home.findViewById(R.id.img_head_left).performClick();
        // the drawer slides while the device draws its frames
        for (int frame = 0; frame < 2; frame++) {
            // Each frame advances the main looper by 500 ms and captures the screen, so the drawer
            // has run for a full second before the open check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Host.screenshot(home, "menu");
        }
        Host.idle(100);
        assertTrue(((DrawerLayout) home.findViewById(R.id.dl_main)).isDrawerOpen(GravityCompat.START));
        return home;
    }

    private String nextScreen(MainActivity home, int entry) {
        home.findViewById(entry).performClick();
        Host.idle(100);
        // getNextStartedActivity returns null when the tap started nothing, and this line then
        // throws.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheLoggedInPassengerAndOpensMyTrips() throws Exception {
        // Login comes before the home screen is built, so the menu shows this passenger.
        Host.logIn(server, MOBILE);
        MainActivity home = openMenu();
        // The name line and the masked mobile number appear in one TextView, split by a line
        // break.
        assertEquals("未设置昵称\n138****0004", ((TextView) home.findViewById(R.id.tv_menu_name)).getText().toString());
        assertEquals(RouteActivity.class.getName(), nextScreen(home, R.id.tv_menu_trip));
    }

    @Test
    public void asksALoggedOutPassengerToLogIn() throws Exception {
        MainActivity home = openMenu();
        // Without a login, the trips entry starts LoginActivity instead of RouteActivity.
        assertEquals(LoginActivity.class.getName(), nextScreen(home, R.id.tv_menu_trip));
    }
}
