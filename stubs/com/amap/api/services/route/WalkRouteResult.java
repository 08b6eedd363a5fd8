package com.amap.api.services.route;

/** Stand-in for the AMap search SDK's WalkRouteResult (the app plans only driving routes, so none is made). */
public class WalkRouteResult {
    private WalkRouteResult() {
    }
}
