/* Stand-in for AMap search's WalkRouteResult: the app plans drives only, so the stand-in never answers a walk query. */
package com.amap.api.services.route;

public class WalkRouteResult {

    private WalkRouteResult() {
    }
}
