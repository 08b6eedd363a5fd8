/*
 * Opens MainActivity against a BackendServer for a logged-in passenger with permissions granted, a
 * fixed location and routes registered, and checks what home shows. One test checks the map
 * camera, car markers, notice text, ad dialog and service tabs. One checks the prompt for an order
 * already waiting when home opens. One checks that an accepted express order starts exactly one
 * detail screen. home() builds the activity and idles 3000 ms so map and network work finish
 * before any assertion.
 */
package com.cynemex.yypassenger.module.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.cynemex.view.admanager.AdDialog;
import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.module.vo.CarVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home shows the map at my location with nearby cars, the service tabs, notices, the ad popup and a pending order. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String MOBILE = "13805350003";
    private BackendServer server;
    private final AppComponent app = Application.getAppComponent();

    @Before
    public void logIn() throws Exception {
        server = BackendServer.start();
        // A fresh process, then login, permissions, location and routes, each done before any test
        // builds the home screen.
        Host.freshProcess();
        Host.logIn(server, MOBILE);
        Host.grantPermissions();
        Host.setLocation(Host.LAT, Host.LNG);
        Host.registerRoutes();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle(3000);
        return home;
    }

    @Test
    public void showsTheMapAtMyLocationWithCarsTabsNoticesAndTheAdPopup() {
        MainActivity home = home();
        AMap map = ((MapView) home.findViewById(R.id.map_view)).getMap();
        LatLng centre = map.getCameraPosition().target;
        // The camera target must be within 0.001 degrees of the device location on both axes.
        assertEquals(Host.LAT, centre.latitude, 0.001);
        assertEquals(Host.LNG, centre.longitude, 0.001);
        int cars = 0;
        for (Marker marker : map.getMapScreenMarkers()) {
            // Only markers whose attached object is a CarVO count as cars, which leaves out other
            // markers on the map.
            cars += marker.getObject() instanceof CarVO ? 1 : 0;
        }
        assertTrue(cars > 0);
        assertTrue(Host.visibleTexts(home).contains("烟台快车全新上线，欢迎体验"));
        // The ad popup is expected to be the latest dialog shown during startup.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdDialog);

        TabLayout tabs = (TabLayout) home.findViewById(R.id.tl_car_types);
        assertEquals("出租车", tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        Host.idle(500);
        // Selecting the third tab (index 2) must move the pager to the same page index.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.fl_home_car_container_viewpager)).getCurrentItem());
    }

    @Test
    public void promptsToGoBackToAnOrderWaitingForADriver() {
        // The order is placed before home opens, so home finds it already waiting for a driver.
        Host.expressOrder(37.4729, 121.4450);

        home();
        List<String> prompts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Collects only dialogs still showing that have an alert message view; exactly one
            // waiting-order prompt is expected.
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_alert_message) != null) {
                prompts.add(((TextView) dialog.findViewById(R.id.tv_alert_message)).getText().toString());
            }
        }
        assertEquals(Arrays.asList(Host.app().getString(R.string.dialog_title_has_waiting_order)), prompts);
    }

    /** Only the tab in view follows the order: an accepted express order opens one detail screen, the express one. */
    @Test
    public void anAcceptedOrderOpensItsDetailOnce() throws Exception {
        MainActivity home = home();
        // Services start after home is built, and beginWaiting marks the new order as waited on
        // before the server accepts it.
        Host.startServices();
        String uuid = Host.expressOrder(37.4729, 121.4450);
        app.getPaymentRepository().beginWaiting(uuid);
        Host.idle(2000);
        server.acceptOrder(uuid);
        // 4000 ms gives the acceptance time to reach every tab before started activities are
        // counted.
        Host.idle(4000);

        List<Object> opened = new ArrayList<>();
        Intent intent;
        // Drains every activity started in the app and records each one's car type; a single
        // EXPRESS entry means only the express tab opened a detail screen.
        while ((intent = shadowOf(Host.app()).getNextStartedActivity()) != null) {
            opened.add(intent.getSerializableExtra("CAR_TYPE"));
        }
        assertEquals(Arrays.<Object>asList(CarType.EXPRESS), opened);
    }
}
