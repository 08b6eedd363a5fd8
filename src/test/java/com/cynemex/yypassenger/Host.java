package com.cynemex.yypassenger;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.data.params.OrderParam;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;
import standin.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as a device would play it under Robolectric: hands ARouter the project's route
 * tables (a device finds them by scanning its dex files), creates the services the app starts,
 * sets the device location, runs the main looper while Rx work on io threads posts back, and
 * reads what a screen shows.
 */
public final class Host {

    /** Where the device stands: near AppConfig.defaultLocation, in Yantai (the stand-in place data's city). */
    public static final double LAT = 37.5450, LNG = 121.3900;

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Puts the project's ARouter$$Root$$* classes where ARouter reads them and loads them again. */
    public static void registerRoutes() throws Exception {
        Context context = app();
        Set<String> roots = new HashSet<>();
        for (String name : new String[]{"ARouter$$Root$$app", "ARouter$$Providers$$app", "ARouter$$Interceptors$$app"}) {
            String className = "com.alibaba.android.arouter.routes." + name;
            try {
                Class.forName(className);
                roots.add(className);
            } catch (ClassNotFoundException absent) {
                // this table is not in the build
            }
        }
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        SharedPreferences sp = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
        sp.edit().putStringSet("ROUTER_MAP", roots)
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit();
        LogisticsCenter.init(context, new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()));
    }

    /**
     * What a new process starts with: a device runs each start in its own process, while the tests
     * share one JVM, where screens that earlier tests left open would still get this test's
     * events, and ButterKnife's bound clicks stay off until a main-looper task of an earlier
     * test's looper re-enables them.
     */
    public static void freshProcess() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** The passenger logs in through the app with the code the server sent. */
    public static void logIn(BackendServer server, String mobile) {
        PassengerRepository passengers = com.cynemex.yypassenger.common.Application.getAppComponent().getUserRepository();
        passengers.sendVerifyCode(mobile).toBlocking().first();
        passengers.login(mobile, server.lastCode(mobile), LNG, LAT).toBlocking().first();
    }

    /** An express order from the device's place to lat, lng, created through the app; it waits for a driver. */
    public static String expressOrder(double lat, double lng) {
        return order(CarType.EXPRESS, lat, lng);
    }

    /** An order of this car type from the device's place to lat, lng, created through the app. */
    public static String order(CarType type, double lat, double lng) {
        OrderParam trip = new OrderParam();
        trip.setTypeModule(CarType.toCode(type));
        trip.setOriginLat(LAT);
        trip.setOriginLng(LNG);
        trip.setDestLat(lat);
        trip.setDestLng(lng);
        return com.cynemex.yypassenger.common.Application.getAppComponent().getOrderRepository().createOrder(trip)
                .toBlocking().first().getUuid();
    }

    /** The user allows every permission the app's manifest asks for. */
    public static void grantPermissions() throws Exception {
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app()).grantPermissions(info.requestedPermissions);
        }
    }

    /** Sets a fix on every provider of Robolectric's LocationManager. */
    public static void setLocation(double lat, double lng) {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).simulateLocation(location);
        }
    }

    /** Runs the main looper for about millis, letting io threads post their results back. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates each service that the app has asked to start since the last call. */
    @SuppressWarnings("unchecked")
    public static List<Service> startServices() throws Exception {
        List<Service> started = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            started.add(Robolectric.buildService(type, intent).create().startCommand(0, 1).get());
        }
        return started;
    }

    /** The next activity the app started, launched, or null. */
    @SuppressWarnings("unchecked")
    public static Activity startNext(Activity from) throws Exception {
        Intent intent = from != null ? shadowOf(from).getNextStartedActivity() : null;
        if (intent == null) {
            intent = shadowOf(app()).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The person swipes the screen's pager to its last page and taps what it offers; false when there is no pager. */
    public static boolean swipeThrough(Activity activity) {
        List<View> pagers = new ArrayList<>();
        find(activity.getWindow().getDecorView(), android.support.v4.view.ViewPager.class, pagers);
        if (pagers.isEmpty()) {
            return false;
        }
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) pagers.get(0);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle(300);
        List<View> views = new ArrayList<>();
        find(pager, View.class, views);
        for (View view : views) {
            if (view.hasOnClickListeners() && view.isShown()) {
                view.performClick();
                idle(300);
                return true;
            }
        }
        return false;
    }

    private static void find(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The texts a person sees on the activity's window, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
