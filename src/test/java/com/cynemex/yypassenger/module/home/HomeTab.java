/*
 * Test helper that puts one home-screen service tab on screen for a logged-in passenger. Its
 * constructor resets the process, logs in, caches the open-city list where the start screen keeps
 * it, sets the location and routes, then adds a MapFragment with the route's fragment above it to
 * a bare FragmentActivity. Tests then set places with pick, read and tap views by panel and id,
 * and read the server's raw record of the last order through RawOrders. Each step idles the main
 * looper before returning, and close must be called to tear the activity down.
 */
package com.cynemex.yypassenger.module.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.yypassenger.common.ApiClient;
import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.module.map.MapFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
import standin.server.BackendServer;

/**
 * A service tab of the home screen (its route's fragment, over the map) run against the stand-in server by a
 * logged-in passenger, with what the start screen keeps (the open cities).
 */
public class HomeTab {

    /** The server's order record as JSON (OrderEntity keeps only what the app shows). */
    public interface RawOrders {
        /**
         * Posts the order uuid as a form field to "info" under the base URL that lastOrder
         * supplies.
         */
        @FormUrlEncoded
        @POST("info")
        Observable<JSONObject> info(@Field("orderUuid") String orderUuid);
    }

    public final AppComponent app = Application.getAppComponent();
    public final ActivityController<FragmentActivity> screen;
    public final Fragment tab;
    private final BackendServer server;

    public HomeTab(BackendServer server, String route, String mobile) throws Exception {
        this.server = server;
        Host.freshProcess();
        Host.logIn(server, mobile);
        // Parses the business list JSON into BusinessEntity objects and stores them under the
        // start screen's key, so the tab finds its open cities as it would after launch.
        app.getHttpHelper().putList("LaunchActivity#OPEN_CITY_LIST",
                JSON.parseArray(app.getMessageRepository().getBusinessList().toBlocking().first(), BusinessEntity.class));
        Host.setLocation(Host.LAT, Host.LNG);
        Host.registerRoutes();
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // navigation() returns the route's target; the cast assumes the route resolves to a
        // support Fragment.
        tab = (Fragment) ARouter.getInstance().build(route).navigation();
        // Under the tab, the map, as the home screen has it.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, MapFragment.newInstance())
                .add(android.R.id.content, tab).commitNow();
        Host.idle(1500);
    }

    /** Keeps the places as the address screen does (origin, then destination), coming back each time. */
    public void pick(String origin, String destination) {
        // Going back after each place lets the tab react to the origin before the destination is
        // set.
        app.getDataRepository().setStartAddress(place(origin));
        back();
        app.getDataRepository().setDestination(place(destination));
        back();
    }

    /** Leaves the screen (its presenter stops listening to the app's events). */
    public void close() {
        screen.pause().stop().destroy();
    }

    /** Back on the tab from another screen. */
    public void back() {
        // A pause and resume is how the tab is made to re-read the repository; 2500 ms gives it
        // time to recompute.
        screen.pause().resume();
        Host.idle(2500);
    }

    public AddressEntity place(String name) {
        List<AddressEntity> found = new ArrayList<>();
        // Searches only within the city given as the second argument; the 300 ms idle lets the
        // results arrive before the first one is taken, and get(0) throws when nothing was found.
        app.getCarRepository().searchPoi(name, "烟台市").subscribe(found::addAll);
        Host.idle(300);
        return found.get(0);
    }

    public String text(int panel, int id) {
        // Looking up the panel first lets the same id resolve separately in different panels of
        // the tab.
        return ((TextView) tab.getView().findViewById(panel).findViewById(id)).getText().toString();
    }

    /** Taps the view, or the tab at position of a tab bar. */
    public void tap(int panel, int id, int position) {
        View view = tab.getView().findViewById(panel).findViewById(id);
        (position < 0 ? view : ((ViewGroup) view).getChildAt(position)).performClick();
        Host.idle(2500);
    }

    public JSONObject lastOrder() {
        // Reads the record of the server's most recent order through the token-order base URL,
        // blocking for the first emission.
        return ApiClient.createService(RawOrders.class, ApiUrls.getTokenOrderUrl(), app.getHttpHelper())
                .info(server.lastOrderUuid()).toBlocking().first();
    }
}
