/* Stand-in for AMap search's Inputtips (the vendor's asks AMap's servers): completes the typed text from the stand-in's place list (core.PlaceTable), within the query's city when its city limit is set, and delivers the tips to the listener on the main thread with code 1000. Empty text gets no tips. */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        // The matching runs on the caller's thread, unlike AMap's, which fetches tips on a worker
        // thread.
        List<Tip> tips = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        for (PoiItem item : PlaceTable.places()) {
            if (!keyword.isEmpty() && PlaceTable.matches(item, keyword)
                    && (!query.cityLimit || PlaceTable.inCity(item, query.city))) {
                tips.add(new Tip(item.getTitle(), item.getProvinceName() + item.getCityName() + item.getAdName(),
                        item.getLatLonPoint()));
            }
        }
        PlaceTable.deliver(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
