package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.places.Places;

/**
 * Stand-in for the AMap search SDK's RouteSearch (AMap's server can't be had): a driving route is
 * the straight path between the two points; its distance is the great-circle distance and its
 * duration that distance at a plain city speed. The answer (code 1000) reaches the listener
 * later, on the main thread, as with the SDK.
 */
public class RouteSearch {

    /** A plain city driving speed, in metres per second (30 km/h). */
    static final double CITY_SPEED = 30 / 3.6;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        /** Mode, waypoints, areas and road to avoid change nothing on a straight path. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The path is worked out at once on the calling thread and only the answer is posted, unlike
     * the SDK, which asks its server from a worker thread.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        double metres = Places.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
        DriveStep step = new DriveStep(Arrays.asList(from, to));
        DrivePath path = new DrivePath((float) metres, Math.round(metres / CITY_SPEED), Collections.singletonList(step));
        final DriveRouteResult result = new DriveRouteResult(from, to, Collections.singletonList(path));
        main.post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, 1000);
            }
        });
    }
}
