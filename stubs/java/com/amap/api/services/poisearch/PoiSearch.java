/* Stand-in for AMap search's PoiSearch (the vendor's searches AMap's servers): searches the stand-in's place list (core.PlaceTable) for the query's keyword, in its city if one is given and within the bound's radius if one is set (nearest first), and delivers the query's page to the listener on the main thread with code 1000. The category is not matched (the list has none). */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Query asked = query;
        SearchBound within = bound;
        // The whole search and the paging run on the caller's thread, unlike AMap's, which
        // searches on a worker thread.
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : PlaceTable.places()) {
            if (PlaceTable.matches(item, asked.keyword) && PlaceTable.inCity(item, asked.city)
                    && (within == null || PlaceTable.distance(within.center, item.getLatLonPoint()) <= within.radius)) {
                found.add(item);
            }
        }
        if (within != null) {
            found.sort(Comparator.comparingDouble(item -> PlaceTable.distance(within.center, item.getLatLonPoint())));
        }
        int from = Math.min(found.size(), (Math.max(asked.pageNum, 1) - 1) * asked.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + asked.pageSize)));
        PlaceTable.deliver(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(asked, page), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String keyword;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** "base" or "all"; the stand-in's places carry the same fields either way. */
        public void setExtensions(String extensions) {
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;
        private final int radius;

        /** A circle around the centre, radius in metres. */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
