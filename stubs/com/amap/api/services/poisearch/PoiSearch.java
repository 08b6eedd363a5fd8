package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import standin.places.Places;

/**
 * Stand-in for the AMap search SDK's PoiSearch (AMap's server can't be had): keyword search over
 * the stand-in place data (name or address contains the keyword), in the query's city when it is
 * limited to it, one page at a time (pages count from 1). The answer (code 1000) reaches the
 * listener later, on the main thread, as with the SDK.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, city;
        private int pageSize = 20, pageNum = 1;
        private boolean cityLimit;

        /** The category narrows nothing here: the place data has none. */
        public Query(String query, String category, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The search runs at once on the calling thread and only the answer is posted, unlike the SDK,
     * which searches on its own worker thread.
     */
    public void searchPOIAsyn() {
        List<Places.Place> found = Places.search(query.query, query.cityLimit ? query.city : null);
        final ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(0, (query.pageNum - 1) * query.pageSize);
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            Places.Place p = found.get(i);
            PoiItem item = new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.name, p.address);
            item.setProvinceName(p.province);
            item.setCityName(p.city);
            item.setCityCode(p.cityCode);
            item.setAdName(p.district);
            item.setAdCode(p.adCode);
            page.add(item);
        }
        main.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(page), 1000);
            }
        });
    }
}
