/* Stand-in for AMap's Projection: turns a point into screen pixels of the map view with the Web Mercator projection (256-pixel world at zoom 0) around the current camera. */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /**
     * Ignores the camera's tilt and bearing, which AMap's projection takes into account when it
     * maps a point to pixels.
     */
    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double x = worldX(latLng.longitude, camera.zoom) - worldX(camera.target.longitude, camera.zoom);
        double y = worldY(latLng.latitude, camera.zoom) - worldY(camera.target.latitude, camera.zoom);
        return new Point((int) Math.round(map.width() / 2.0 + x), (int) Math.round(map.height() / 2.0 + y));
    }

    static double worldX(double longitude, float zoom) {
        return 256 * Math.pow(2, zoom) * (longitude + 180) / 360;
    }

    static double worldY(double latitude, float zoom) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 256 * Math.pow(2, zoom) * (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI));
    }
}
