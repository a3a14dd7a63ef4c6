/* Stand-in for AMap search's GeocodeSearch (the vendor's asks AMap's servers): finds a name in the stand-in's place list (core.PlaceTable), a city name first (its centre and code), else the places whose name holds it, in the query's city if given; a reverse query just answers. Both deliver to the listener on the main thread with code 1000. */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        // The lookup runs on the caller's thread before anything is posted, unlike AMap's, which
        // runs the query on a worker thread and only calls the listener later.
        List<GeocodeAddress> addresses = new ArrayList<>();
        PoiItem city = PlaceTable.city(query.locationName);
        if (city != null) {
            addresses.add(new GeocodeAddress(city.getLatLonPoint(), city.getAdCode()));
        } else {
            String name = query.locationName == null ? "" : query.locationName.trim();
            for (PoiItem item : PlaceTable.places()) {
                if (!name.isEmpty() && item.getTitle().contains(name) && PlaceTable.inCity(item, query.city)) {
                    addresses.add(new GeocodeAddress(item.getLatLonPoint(), item.getAdCode()));
                }
            }
        }
        PlaceTable.deliver(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(new GeocodeResult(query, addresses), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        PlaceTable.deliver(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
