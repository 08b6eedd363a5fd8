/*
 * Tests the address repository that the app component hands out, against one BackendServer shared
 * by the whole class. The first test feeds the recent-address history through updateAddress and
 * reads it back with a blocking RxJava read. The second logs in, saves home and company addresses
 * to the server, then clears the copies the repository keeps so that the next reads must return
 * what the server holds. Both tests build their addresses with place.
 */
package com.cynemex.yypassenger.data.address;

import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.entity.AddressEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;

/** Recent addresses and the home and company addresses, through the app's component. */
@RunWith(RobolectricTestRunner.class)
public class AddressRepositoryTest {

    /**
     * Static so that one server serves every test: it starts before the first test and closes
     * after the last.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.close();
    }

    @Test
    public void recentAddressesKeepTheTenNewest() {
        AddressRepositoryImpl addresses = Application.getAppComponent().getDataRepository();
        // Twelve distinct titles: only the ten newest fit, so the first two are dropped and the
        // list runs from the twelfth down to the third.
        for (int i = 1; i <= 12; i++) {
            addresses.updateAddress(place("地址" + i));
        }
        // Re-adding a title that is already kept must change nothing: the asserts below still
        // expect the twelfth first and the third tenth, so the repeat neither moves to the front
        // nor pushes the third out.
        addresses.updateAddress(place("地址5"));

        // first() on the blocking view waits for the observable's first emission, so the history
        // is complete before it is checked.
        List<AddressEntity> recent = addresses.getAddressHistory().toBlocking().first();
        assertEquals(10, recent.size());
        assertEquals("地址12", recent.get(0).getAddressTitle());
        assertEquals("地址3", recent.get(9).getAddressTitle());
    }

    @Test
    public void homeAndCompanyGoToTheServerAndComeBack() {
        AppComponent app = Application.getAppComponent();
        // Home and company are saved to the server for an account, so the login has to come before
        // the repository is used.
        Host.logIn(server, "13805350002");
        AddressRepositoryImpl addresses = app.getDataRepository();

        // Blocking on each save makes it finish before the next step reads back.
        addresses.saveHomeAddress(place("烟台大学")).toBlocking().first();
        addresses.saveCompanyAddress(place("烟台火车站")).toBlocking().first();
        assertEquals("烟台大学", addresses.getHomeAddress().toBlocking().first().getAddressTitle());
        assertEquals("烟台火车站", addresses.getCompanyAddress().toBlocking().first().getAddressTitle());

        // After a save the address screen calls clearRecent, which drops the kept copies, so the
        // new home is read from the server again.
        addresses.saveHomeAddress(place("万达广场")).toBlocking().first();
        addresses.clearHomeAndCompany();
        assertEquals("万达广场", addresses.getHomeAddress().toBlocking().first().getAddressTitle());
        // Only home was saved again, so company still reads the earlier value, now also fetched
        // after the clear.
        assertEquals("烟台火车站", addresses.getCompanyAddress().toBlocking().first().getAddressTitle());
    }

    /**
     * Province, city, adCode and coordinates are the same for every address, so two addresses
     * differ only by title and the detail line built from it.
     */
    private static AddressEntity place(String title) {
        AddressEntity address = new AddressEntity();
        address.setAddressTitle(title);
        address.setAddress("山东省烟台市芝罘区" + title);
        address.setProvince("山东省");
        address.setCity("烟台市");
        address.setAdCode("370602");
        address.setLat(Host.LAT);
        address.setLng(Host.LNG);
        return address;
    }
}
