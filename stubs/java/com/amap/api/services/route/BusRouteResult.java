/* Stand-in for AMap search's BusRouteResult: the app plans drives only, so the stand-in never answers a bus query. */
package com.amap.api.services.route;

public class BusRouteResult {

    private BusRouteResult() {
    }
}
