/* Stand-in for AMap search's RegeocodeQuery: a point to name, the radius in metres to look in and its coordinate type. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    LatLonPoint point;
    float radius;

    /**
     * The coordinate type is dropped here, unlike AMap's query, which keeps it and returns it from
     * getLatLonType.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** GeocodeSearch.AMAP or GPS; the stand-in's points are all of one type. */
    public void setLatLonType(String latLonType) {
    }
}
