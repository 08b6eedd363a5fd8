package com.amap.api.services.route;

/** Stand-in for the AMap search SDK's BusRouteResult (the app plans only driving routes, so none is made). */
public class BusRouteResult {
    private BusRouteResult() {
    }
}
