/*
 * Drives the address picker opened from the origin field of the express home tab, and the city
 * picker reached from it, against a local backend. Each test opens the tab through HomeTab, types
 * into search fields, and taps result rows found by their exact text. The first test relies on the
 * order of its steps: a pick made first must appear in history when the picker is reopened, and a
 * home address saved through a nested picker must show on a later picker. The second test checks
 * that the city filter narrows the list and restores it when cleared.
 */
package com.cynemex.yypassenger.module.selectaddress;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.home.HomeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The address picker from the express tab (search, pick, history, home) and the city picker. */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressTest {

    private BackendServer server;
    /**
     * Home screen wrapper built on the running server, with the express tab path and a phone
     * number, and closed before the server.
     */
    private HomeTab home;

    @Before
    public void openExpressTab() throws Exception {
        server = BackendServer.start();
        home = new HomeTab(server, "/express/home", "13805350016");
    }

    @After
    public void stop() {
        home.close();
        server.close();
    }

    @Test
    public void searchesPicksKeepsHistoryAndSavesHome() throws Exception {
        Activity picker = openPicker();
        type(picker, R.id.et_address_input, "大学");
        // After the search settles, the progress bar must be hidden and the results must not
        // include that entry.
        assertEquals(View.GONE, picker.findViewById(R.id.pb_address_input).getVisibility());
        assertFalse(Host.visibleTexts(picker).contains("中国海洋大学鱼山校区"));
        // Picking a row closes the picker and hands the address back to the home tab.
        tap(picker, "烟台大学");
        assertTrue(picker.isFinishing());
        home.back();
        assertEquals("滨海路街道烟台大学", home.text(R.id.rl_home_lay, R.id.tv_home_origin_address)); // as the map names it

        picker = openPicker();
        // The address picked above must now be listed when the picker opens again.
        assertTrue(Host.visibleTexts(picker).contains("烟台大学"));
        // The home shortcut opens a second picker, and the address picked there is saved as home.
        picker.findViewById(R.id.lay_home).performClick();
        Activity homePicker = Host.startNext(picker);
        type(homePicker, R.id.et_address_input, "万达");
        tap(homePicker, "芝罘万达广场");
        assertTrue(homePicker.isFinishing());

        // A newly opened picker must show the saved home address.
        assertEquals("芝罘万达广场", ((TextView) openPicker().findViewById(R.id.tv_home_address)).getText());
    }

    @Test
    public void cityFilterRestoresTheOpenCitiesWhenCleared() throws Exception {
        Activity picker = openPicker();
        picker.findViewById(R.id.tv_address_input_city).performClick();
        Activity cities = Host.startNext(picker);
        List<String> all = Arrays.asList("烟台市", "青岛市");
        assertTrue(Host.visibleTexts(cities).containsAll(all));
        // Typing one character must drop non-matching cities from the list.
        type(cities, R.id.et_city, "青");
        assertFalse(Host.visibleTexts(cities).contains("烟台市"));
        // An empty filter must bring back the full list of cities.
        type(cities, R.id.et_city, "");
        assertTrue(Host.visibleTexts(cities).containsAll(all));

        // Picking a city starts a picker whose city label shows the chosen city.
        tap(cities, "青岛市");
        assertEquals("青岛市", ((TextView) Host.startNext(cities).findViewById(R.id.tv_address_input_city)).getText());
    }

    private Activity openPicker() throws Exception {
        // Taps the origin address in the home layout, then takes the activity that the home screen
        // started.
        home.tap(R.id.rl_home_lay, R.id.tv_home_origin_address, -1);
        Activity picker = Host.startNext(home.screen.get());
        Host.idle(1000);
        return picker;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        // Lets 1000 of idle time pass so the text change can reach the list before the test reads
        // it.
        Host.idle(1000);
    }

    /** Taps the list row that shows the text. */
    private static void tap(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        // The text view sits inside a row layout, so this climbs to the row that is a direct child
        // of the RecyclerView and clicks that row. Clicking the text view itself could miss a
        // click listener set on the row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idle(1500);
    }

    private static View find(View view, String text) {
        // contentEquals needs the whole text to match, so searching for 烟台大学 does not match
        // 滨海路街道烟台大学.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first search through the children in order; the first match found wins, and the
        // method returns null when no view in the tree matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
