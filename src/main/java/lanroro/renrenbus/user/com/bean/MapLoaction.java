/*
 * Immutable holder for one search tip, built once from the map search results and then only read
 * by the list that shows it.
 */
package lanroro.renrenbus.user.com.bean;

import com.amap.api.services.core.LatLonPoint;

/**
 * One input tip in the map picker's search list: the place name, its district and its point.
 */
public class MapLoaction {

    /**
     * All three fields are final and are set only by the constructor.
     */
    private final String county;
    private final String town;
    private final LatLonPoint latLonPoint;

    public MapLoaction(String county, String town, LatLonPoint latLonPoint) {
        this.county = county;
        this.town = town;
        this.latLonPoint = latLonPoint;
    }

    public String getCounty() {
        return county;
    }

    public String getTown() {
        return town;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
