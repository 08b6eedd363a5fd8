/*
 * Drives AMapManager's Rx calls for reverse geocoding and driving routes, collecting what each
 * emits into a list. Host.idle runs the main looper, so results that io threads post back arrive
 * before the assertions read the lists.
 */
package com.cynemex.yypassenger.data.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.data.entity.AddressEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reverse geocoding and driving routes as the app asks AMap for them (the stand-in place data behind). */
@RunWith(RobolectricTestRunner.class)
public class AMapManagerTest {

    private final AMapManager manager = new AMapManager(Host.app());

    @Test
    public void reverseGeocodeNamesTheNearestPlaceWithItsCity() {
        List<AddressEntity> found = new ArrayList<>();
        // The point given is the airport's own position, so the nearest place is the airport
        // itself, named with its city and district code.
        manager.reverseGeocode(new LatLng(37.6577, 120.9875)).subscribe(found::add);
        Host.idle(100);

        // Exactly one address is expected for a single point; an empty list means the result never
        // came back within the idle time.
        assertEquals(1, found.size());
        assertEquals("烟台蓬莱国际机场", found.get(0).getAddressTitle());
        assertEquals("烟台市", found.get(0).getCity());
        assertEquals("370614", found.get(0).getAdCode());
    }

    @Test
    public void driveRouteMeasuresTheWayBetweenTwoPlaces() {
        List<DrivePath> paths = new ArrayList<>();
        // Yantai railway station to Yantai Penglai airport, about 37.5 km apart.
        manager.driveRoute(new LatLonPoint(37.5476, 121.3897), new LatLonPoint(37.6577, 120.9875))
                .subscribe(result -> paths.add(result.getPaths().get(0)));
        Host.idle(100);

        assertEquals(1, paths.size());
        // Duration in seconds at 30 km/h is metres × 3.6 / 30; for example, 37500 m gives 4500 s,
        // rounded to the nearest second.
        float metres = paths.get(0).getDistance();
        assertTrue("distance " + metres, metres > 37300 && metres < 37700);
        // At a city speed of 30 km/h.
        assertEquals(Math.round(metres * 3.6 / 30), paths.get(0).getDuration());
    }
}
