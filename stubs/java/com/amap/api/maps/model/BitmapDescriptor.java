/* Stand-in for AMap's BitmapDescriptor: an icon for markers and lines, kept as its drawable resource id. */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in's own: the drawable resource the icon was made from. */
    public int getResourceId() {
        return resourceId;
    }
}
