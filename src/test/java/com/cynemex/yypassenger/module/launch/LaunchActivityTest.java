/*
 * Runs the launch screen under Robolectric against a local backend and follows which screen it
 * opens next. The setup grants permissions, sets a location and registers routes before each test,
 * and each test closes the server afterward. One test goes through the first start and a later
 * start in order. The other refuses location access twice and expects the app to end.
 */
package com.cynemex.yypassenger.module.launch;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.guide.GuideActivity;
import com.cynemex.yypassenger.module.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A fresh install shows the guide once; later starts show the launch ad, then home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * Started fresh before each test and closed after it, so no test reuses another's backend.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Host is set up in this order after the server starts and before any LaunchActivity is
        // built, so the launch sees granted permissions, a location and routes.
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
     * Builds and sets up LaunchActivity, lets 2500 pass through Host.idle for its delay, then
     * returns whatever activity the launch screen started next.
     */
    private Activity launch() throws Exception {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Host.idle(2500);
        return Host.startNext(launch);
    }

    @Test
    public void showsTheGuideOnceThenTheLaunchAdThenHome() throws Exception {
        // The first launch in a test runs as a fresh install, so the launch screen must route to
        // the guide.
        Activity guide = launch();
        assertTrue(guide instanceof GuideActivity);
        assertTrue(Host.swipeThrough(guide));
        assertTrue(Host.startNext(guide) instanceof MainActivity);

        // The second launch comes after the guide has been swiped through, so the same launch path
        // now routes to the ad screen instead.
        Activity ad = launch();
        assertTrue(ad instanceof LaunchAdActivity);
        // The ad screen gets its ad object through its start intent, and the title must match the
        // one the backend serves.
        assertEquals("YY出行 · 烟台出发", ((AdFixedVO) ad.getIntent().getSerializableExtra("")).getTitle());
        // 3500 of idle time lets the ad finish before the home screen is expected.
        Host.idle(3500);
        assertTrue(Host.startNext(ad) instanceof MainActivity);
    }

    @Test
    public void permissionsStillRefusedAfterTheSettingsScreenEndTheApp() throws Exception {
        // Location is denied on the shadow application before setup, so the launch screen has to
        // ask for it.
        shadowOf(Host.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(launch).getLastRequestedPermission();
        // One PERMISSION_DENIED per requested permission, so the callback sees every request
        // refused.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        launch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // Confirming the refusal dialog starts an activity for result, which is read next as the
        // settings intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        Intent settings = shadowOf(launch).peekNextStartedActivityForResult().intent;
        // Returning RESULT_CANCELED from settings means access is still refused, which should
        // bring up a second dialog.
        shadowOf(launch).receiveResult(settings, Activity.RESULT_CANCELED, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        // Confirming that second dialog must close the launch screen.
        assertTrue(launch.isFinishing());
    }
}
