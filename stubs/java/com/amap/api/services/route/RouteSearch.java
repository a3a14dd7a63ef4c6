/* Stand-in for AMap search's RouteSearch (the vendor's plans on AMap's servers): a drive query is answered with one path, the straight lines from the start through the waypoints to the end, its distance the sum of their great-circle (haversine) lengths and its duration that distance at 40 km/h (core.PlaceTable). Delivered to the listener on the main thread with code 1000. */
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        // The route is built on the caller's thread, unlike AMap's, which plans it on a worker
        // thread.
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.fromAndTo.from);
        if (query.passedBy != null) {
            points.addAll(query.passedBy);
        }
        points.add(query.fromAndTo.to);
        List<DriveStep> steps = new ArrayList<>();
        double distance = 0;
        for (int i = 1; i < points.size(); i++) {
            double leg = PlaceTable.distance(points.get(i - 1), points.get(i));
            steps.add(new DriveStep(Arrays.asList(points.get(i - 1), points.get(i)), (float) leg,
                    (float) (leg / PlaceTable.DRIVING_METRES_PER_SECOND)));
            distance += leg;
        }
        DrivePath path = new DrivePath(steps, (float) distance, Math.round(distance / PlaceTable.DRIVING_METRES_PER_SECOND));
        DriveRouteResult result = new DriveRouteResult(Collections.singletonList(path), query.fromAndTo.from, query.fromAndTo.to);
        PlaceTable.deliver(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {

        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {

        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedBy;

        /** Start and end, driving mode, waypoints, areas and a road to avoid (the straight line avoids nothing). */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedBy = passedBy;
        }
    }
}
