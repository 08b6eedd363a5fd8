package com.amap.api.services.route;

/** Stand-in for the AMap search SDK's RideRouteResult (the app plans only driving routes, so none is made). */
public class RideRouteResult {
    private RideRouteResult() {
    }
}
