/* Stand-in for AMap search's RideRouteResult: the app plans drives only, so the stand-in never answers a ride query. */
package com.amap.api.services.route;

public class RideRouteResult {

    private RideRouteResult() {
    }
}
