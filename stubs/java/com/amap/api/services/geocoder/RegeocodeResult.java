/* Stand-in for AMap search's RegeocodeResult: the answer to a RegeocodeQuery (no caller reads more than that it came). */
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeQuery query;

    RegeocodeResult(RegeocodeQuery query) {
        this.query = query;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return query;
    }
}
