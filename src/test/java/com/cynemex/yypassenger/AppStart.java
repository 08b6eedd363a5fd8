package com.cynemex.yypassenger;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: `mvn -B -ntp test -Dtest=AppStart`. Starts the stand-in backend, launches
 * LaunchActivity with the app's own Application, does the host's part (Host), follows the
 * activities the app itself starts, and prints what each screen shows; a PNG of each screen goes
 * to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    /**
     * Loaded by name so the test still compiles, and only reports, while the class is not in the
     * build.
     */
    static final String LAUNCHER = "com.cynemex.yypassenger.module.launch.LaunchActivity";
    static final String BACKEND = "standin.server.BackendServer";

    @Test
    public void start() throws Exception {
        AutoCloseable backend = startBackend();
        try {
            Class<? extends Activity> launcher;
            try {
                launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
            } catch (ClassNotFoundException notYet) {
                System.out.println("[start] the launcher " + LAUNCHER + " is not in the build yet");
                return;
            }
            Host.grantPermissions();
            Host.setLocation(Host.LAT, Host.LNG);
            List<String> seen = new ArrayList<>();
            // a fresh install, then the app started a second time
            for (int launch = 0; launch < 2; launch++) {
                Activity screen = Robolectric.buildActivity(launcher).setup().get();
                // Route tables are put in place on every launch before any screen starts the next
                // activity.
                Host.registerRoutes();
                // At most six screens per launch, so a screen that keeps starting screens cannot
                // loop forever.
                for (int step = 0; screen != null && step < 6; step++) {
                    // Four seconds of looper time let the screen's requests and timers finish
                    // before its texts are read.
                    Host.idle(4000);
                    // Robolectric only records service starts, so the services the screen asked
                    // for are created here.
                    Host.startServices();
                    String name = launch + "-" + step + "-" + screen.getClass().getSimpleName();
                    seen.add(name);
                    System.out.println("[start] screen " + name + ": " + Host.visibleTexts(screen));
                    System.out.println("[start] saved " + Host.screenshot(screen, name));
                    Activity next = Host.startNext(screen);
                    // the person swipes through the guide and taps its last page
                    if (next == null && "GuideActivity".equals(screen.getClass().getSimpleName()) && Host.swipeThrough(screen)) {
                        next = Host.startNext(screen);
                    }
                    if (next == null) {
                        break;
                    }
                    screen = next;
                }
            }
            System.out.println("[start] reached " + seen);
        } finally {
            // backend is null when its class is not in the build.
            if (backend != null) {
                backend.close();
            }
        }
    }

    /** The stand-in backend of stubs/, on the ports res/values/config.xml names, once it is in the build. */
    static AutoCloseable startBackend() throws Exception {
        try {
            // start is static, hence the null target; the server it returns is closed through
            // AutoCloseable.
            Object server = Class.forName(BACKEND).getMethod("start").invoke(null);
            return (AutoCloseable) server;
        } catch (ClassNotFoundException notYet) {
            System.out.println("[start] the stand-in backend " + BACKEND + " is not in the build yet");
            return null;
        }
    }
}
