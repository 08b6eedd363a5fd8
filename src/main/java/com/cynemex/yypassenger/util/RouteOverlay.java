/*
 * Holds the map objects of one route. The constructor only stores the map, the path and the
 * points; addToMap builds the polyline and the pass-point markers, and removeFromMap deletes them
 * again. The overlay removes only what it added itself, tracked in line and markers, so calling
 * addToMap again replaces the drawing instead of stacking a second copy.
 */
package com.cynemex.yypassenger.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.cynemex.yypassenger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a planned drive route on the map as one line from start to end through the path's
 * points, with a marker at each pass-through point (the screen draws its own start and end
 * markers).
 */
public class RouteOverlay {

    private static final int LINE_COLOR = 0xFF1AAD19;

    private final AMap map;
    private final DrivePath path;
    private final LatLng start;
    private final LatLng end;
    private final List<LatLng> passPoints;
    private Polyline line;
    private final List<Marker> markers = new ArrayList<>();

    public RouteOverlay(AMap map, DrivePath path, LatLng start, LatLng end, List<LatLng> passPoints) {
        this.map = map;
        this.path = path;
        this.start = start;
        this.end = end;
        this.passPoints = passPoints;
    }

    public void addToMap(Context context) {
        removeFromMap();
        List<LatLng> points = new ArrayList<>();
        points.add(start);
        // The line's middle comes from the traffic (TMC) segments of each step, in path order,
        // between the given start and end points.
        for (DriveStep step : path.getSteps()) {
            for (TMC tmc : step.getTMCs()) {
                for (LatLonPoint p : tmc.getPolyline()) {
                    points.add(new LatLng(p.getLatitude(), p.getLongitude()));
                }
            }
        }
        points.add(end);
        // The width is 6dp in pixels, for example 18 px at density 3.
        line = map.addPolyline(new PolylineOptions().addAll(points).color(LINE_COLOR)
                .width(6 * context.getResources().getDisplayMetrics().density));
        // A null list of pass points means no markers are added.
        if (passPoints != null) {
            for (LatLng point : passPoints) {
                markers.add(map.addMarker(new MarkerOptions().position(point)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.dot_orange))));
            }
        }
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
        // Clearing the list after the removal means a second call finds nothing left to remove.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }
}
