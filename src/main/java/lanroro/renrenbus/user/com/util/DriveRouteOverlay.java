/*
 * Built from a map, a driving path and its start, end and stop points; addToMap draws them and
 * removeFromMap takes them off again. It keeps the line and every marker it adds so that removal
 * can find them. The two setters take effect only when called before addToMap, which reads them.
 * Call removeFromMap before drawing again, since a second addToMap replaces the kept line
 * reference. zoomToSpan and showRouteInfo work from the stored points and path and need no drawing
 * first.
 */
package lanroro.renrenbus.user.com.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

import lanroro.renrenbus.user.com.R;

/**
 * Draws a driving route on a map: the path's line, start and end markers and, when shown, a marker
 * at each stop.
 */
public class DriveRouteOverlay {

    private final Context context;
    private final AMap map;
    private final DrivePath path;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private final List<LatLonPoint> throughPoints;
    /**
     * Holds the start, end and stop markers in that order; removeFromMap empties it.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Null until drawn and again after removal, so removeFromMap can run any number of times.
     */
    private Polyline line;
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    public DriveRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end,
                             List<LatLonPoint> throughPoints) {
        this.context = context;
        this.map = map;
        this.path = path;
        this.start = start;
        this.end = end;
        this.throughPoints = throughPoints;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /** Whether the line is drawn in traffic colours (the stand-in map draws one colour either way). */
    public void setIsColorfulLine(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        // The line runs from start, through every step's polyline point in step order, to end, so
        // it meets the start and end markers exactly.
        List<LatLng> points = new ArrayList<>();
        points.add(latLng(start));
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint p : step.getPolyline()) {
                points.add(latLng(p));
            }
        }
        points.add(latLng(end));
        // The colourful setting only widens the line, to 18 instead of 12.
        line = map.addPolyline(new PolylineOptions().addAll(points).width(colorfulLine ? 18 : 12));
        markers.add(map.addMarker(new MarkerOptions().position(latLng(start))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_start))));
        markers.add(map.addMarker(new MarkerOptions().position(latLng(end))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_end))));
        // Stop markers are skipped when node icons are hidden or there is no stop list; start and
        // end are always drawn.
        if (nodeIconVisible && throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                markers.add(map.addMarker(new MarkerOptions().position(latLng(p))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_stop_point))));
            }
        }
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /** Moves the camera so the whole route is in view. */
    public void zoomToSpan() {
        // The bounds cover only start, end and the stops, not each point of the line; 100 is the
        // padding in pixels around them.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder().include(latLng(start)).include(latLng(end));
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                bounds.include(latLng(p));
            }
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
    }

    /** Tells the route's length and driving time. */
    public void showRouteInfo() {
        // Distance is in metres and duration in seconds: 12345 m and 1830 s read as 12.3 km and 30
        // minutes, with the minutes rounded down by integer division.
        ToastUtil.show(String.format("全程约%.1f公里，预计%d分钟", path.getDistance() / 1000f, path.getDuration() / 60));
    }

    private static LatLng latLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
