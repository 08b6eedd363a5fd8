/*
 * Starts the launch screen twice in one test against a backend server and checks where each start
 * leads. The first start goes to the guide and from there to home; the second goes to the launch
 * ad and then home. Setup grants permissions, fixes the location and registers routes before any
 * activity is built.
 */
package com.cynemex.yypassenger.module.launch;

import android.app.Activity;

import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.module.guide.GuideActivity;
import com.cynemex.yypassenger.module.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A fresh install shows the guide once; later starts show the launch ad, then home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private BackendServer server;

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
     * Builds the launch screen, waits 2.5 s for it to move on, and returns the screen it started.
     */
    private Activity launch() throws Exception {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Host.idle(2500);
        return Host.startNext(launch);
    }

    @Test
    public void showsTheGuideOnceThenTheLaunchAdThenHome() throws Exception {
        Activity guide = launch();
        assertTrue(guide instanceof GuideActivity);
        assertTrue(Host.swipeThrough(guide));
        // The second launch below counts the guide as already seen only because it runs after this
        // swipe-through, in the same test.
        assertTrue(Host.startNext(guide) instanceof MainActivity);

        Activity ad = launch();
        assertTrue(ad instanceof LaunchAdActivity);
        // The ad shown is the one carried in the intent, with the server's title.
        assertEquals("YY出行 · 烟台出发", ((AdFixedVO) ad.getIntent().getSerializableExtra("")).getTitle());
        // Waits out the ad's display time before asking which screen it started.
        Host.idle(3500);
        assertTrue(Host.startNext(ad) instanceof MainActivity);
    }
}
