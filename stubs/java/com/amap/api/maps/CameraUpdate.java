/* Stand-in for AMap's CameraUpdate: a camera change made by CameraUpdateFactory, applied by AMap.moveCamera/animateCamera. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {

    private final CameraPosition position;
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, from the current one and the map's size in pixels. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (position != null) {
            return position;
        }
        if (bounds == null) {
            return new CameraPosition(target, zoom, current.tilt, current.bearing);
        }
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double spanX = Projection.worldX(bounds.northeast.longitude, 0) - Projection.worldX(bounds.southwest.longitude, 0);
        double spanY = Projection.worldY(bounds.southwest.latitude, 0) - Projection.worldY(bounds.northeast.latitude, 0);
        float fitted = current.zoom;
        // AMap's map engine fits the camera to the bounds itself. This stub computes the zoom here
        // instead, as log2 of the scale that fits the box inside the padded view, kept between 3
        // and 20, and it keeps the current zoom when the padding leaves no room.
        if (width > 2 * padding && height > 2 * padding) {
            double scale = Math.min((width - 2 * padding) / Math.max(spanX, 1e-9), (height - 2 * padding) / Math.max(spanY, 1e-9));
            fitted = (float) Math.max(3, Math.min(20, Math.log(scale) / Math.log(2)));
        }
        return new CameraPosition(centre, fitted, current.tilt, current.bearing);
    }
}
