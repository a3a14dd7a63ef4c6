/* Stand-in for AMap's Marker: a marker recorded on the stand-in map (AMap.getMapScreenMarkers lists those not removed). */
package com.amap.api.maps.model;

import android.graphics.Point;

public final class Marker {

    private final MarkerOptions options;
    private Object object;
    private Point pixels;
    private boolean removed;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /** Pins the marker to a screen position of the map view. */
    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    /** Stand-in's own: the screen position given to setPositionByPixels, or null. */
    public Point getPositionByPixels() {
        return pixels;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
