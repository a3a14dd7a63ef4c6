/* Stand-in for AMap's LocationSource: the app supplies positions to the map through it (the map calls activate when its my-location layer is switched on). */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
