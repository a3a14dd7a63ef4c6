/* Stand-in for AMap location's AMapLocationListener: receives the positions an AMapLocationClient delivers. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
